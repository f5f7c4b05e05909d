/*
 * FrameLayout that DispatchRunnable case 7 re-measures, at its natural height while it expands
 * or collapses.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizableView extends FrameLayout {
   public boolean expanding;
   public boolean collapsing;

   public ResizableView(Context context) {
      super(context);
   }
}
