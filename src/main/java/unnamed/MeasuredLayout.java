/*
 * FrameLayout that DispatchRunnable case 11 measures and lays out again at its bounds.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class MeasuredLayout extends FrameLayout {
   public MeasuredLayout(Context context) {
      super(context);
   }
}
