/*
 * Screen lifecycle events that DispatchRunnable case 18 dispatches.
 */
package unnamed;

public enum ScreenLifecycleEvent {
   WILL_APPEAR
}
