/*
 * Runs a listener for a scheduled frame through DispatchRunnable case 26.
 */
package unnamed;

public final class FrameScheduler {
   public boolean scheduled;
   public FrameListener listener;

   public FrameScheduler(FrameListener listener) {
      this.listener = listener;
   }
}
