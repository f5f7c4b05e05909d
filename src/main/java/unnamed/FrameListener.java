/*
 * Listener that DispatchRunnable case 26 runs for a frame.
 */
package unnamed;

public interface FrameListener {
   void onFrame();
}
