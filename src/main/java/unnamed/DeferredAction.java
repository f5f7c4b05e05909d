/*
 * Action that DispatchRunnable case 5 performs.
 */
package unnamed;

public interface DeferredAction {
   void perform();
}
