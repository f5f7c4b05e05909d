/*
 * FrameLayout that changes only clearFocus, passing it to the parent class unless the view is
 * invisible.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class NoFocusFrameLayout extends FrameLayout {
   /** Keeps focus while the layout is invisible. */
   @Override
   public final void clearFocus() {
      // 4 is View.INVISIBLE. A gone or visible layout still clears focus normally.
      if (this.getVisibility() != 4) {
         super.clearFocus();
      }

   }

   public NoFocusFrameLayout(Context context) {
      super(context);
   }
}
