/*
 * Callback that DispatchRunnable case 27 reloads.
 */
package unnamed;

public interface Reloader {
   void reload();
}
