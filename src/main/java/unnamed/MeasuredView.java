/*
 * FrameLayout that DispatchRunnable case 10 measures and lays out again at its bounds.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class MeasuredView extends FrameLayout {
   public MeasuredView(Context context) {
      super(context);
   }
}
