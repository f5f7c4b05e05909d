/*
 * ThreadFactory whose threads run each task at background priority, through DispatchRunnable
 * case 3.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return new Thread(new DispatchRunnable(this, runnable));
   }
}
