/*
 * Screen host whose update DispatchRunnable case 17 performs.
 */
package unnamed;

public interface ScreenHost {
   void performUpdate();
}
