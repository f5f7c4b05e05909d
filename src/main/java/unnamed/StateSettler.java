/*
 * Moves a side sheet to a target state once its drag has settled, through DispatchRunnable
 * case 21 on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateSettler {
   public SideSheetBehavior behavior;
   public int targetState;
   public boolean posted;

   public StateSettler(SideSheetBehavior behavior) {
      this.behavior = behavior;
   }

   /** Records the target state and posts the settler unless it is already posted. */
   public final void schedule(int state) {
      this.targetState = state;
      if (!this.posted) {
         new Handler(Looper.getMainLooper()).post(new DispatchRunnable(21, this));
         this.posted = true;
      }
   }
}
