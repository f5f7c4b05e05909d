/*
 * Callback that DispatchRunnable case 23 dispatches.
 */
package unnamed;

public interface Dispatcher {
   void dispatch();
}
