/*
 * Callback that DispatchRunnable case 9 refreshes.
 */
package unnamed;

public interface Refresher {
   void refresh();
}
