/*
 * FrameLayout holding an ad view, emptied by DispatchRunnable case 14.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
   public AdContainerView(Context context) {
      super(context);
   }
}
