/*
 * Runnable that executes a ViewCacheCleanup when posted to the UI thread.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
   public final int type;
   public final Object target;

   public TaskRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      ((ViewCacheCleanup)this.target).execute();
   }
}
