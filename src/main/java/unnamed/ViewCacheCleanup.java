/*
 * Removes a stopped surface's cached views from their parents, on the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewCacheCleanup {
   public final int surfaceId;
   public final List<View> views;

   public ViewCacheCleanup(int surfaceId, List<View> views) {
      this.surfaceId = surfaceId;
      this.views = views;
   }

   public final void execute() {
      for (View view : this.views) {
         if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup)view.getParent()).removeView(view);
         }
      }
   }
}
