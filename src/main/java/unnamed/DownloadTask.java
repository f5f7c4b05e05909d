/*
 * A download whose id DispatchRunnable case 8 sends to a handler.
 */
package unnamed;

import android.os.Handler;

public final class DownloadTask {
   public Handler handler;
   public long downloadId;

   public DownloadTask(Handler handler, long downloadId) {
      this.handler = handler;
      this.downloadId = downloadId;
   }
}
