/*
 * FrameLayout with a pending relayout that DispatchRunnable case 24 performs.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class RelayoutPendingView extends FrameLayout {
   public boolean layoutRequested;

   public RelayoutPendingView(Context context) {
      super(context);
   }
}
