/*
 * FrameLayout that changes only clearFocus, passing it to the parent class unless the view is
 * invisible.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NoFocusFrameLayout extends FrameLayout {
   /** Keeps focus while the layout is invisible. */
   @Override
   public final void clearFocus() {
      // A gone or visible layout still clears focus normally.
      if (this.getVisibility() != View.INVISIBLE) {
         super.clearFocus();
      }

   }

   public NoFocusFrameLayout(Context context) {
      super(context);
   }
}
