/*
 * Callback that DispatchRunnable case 16 flushes.
 */
package unnamed;

public interface Flusher {
   void flush();
}
