/*
 * Process lifecycle events that DispatchRunnable case 4 sends.
 */
package unnamed;

public enum LifecycleEvent {
   ON_PAUSE,
   ON_STOP
}
