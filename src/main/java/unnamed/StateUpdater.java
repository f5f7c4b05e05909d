/*
 * Callback that DispatchRunnable case 1 calls with false.
 */
package unnamed;

public interface StateUpdater {
   void update(boolean value);
}
