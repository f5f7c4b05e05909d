/*
 * State of one mounted view of a surface.
 */
package unnamed;

import android.view.View;

public final class ViewState {
   public View view;

   public ViewState(View view) {
      this.view = view;
   }
}
