/*
 * Stand-in for Material's SideSheetBehavior: the drag tracker and the sheet's state (2 is
 * settling).
 */
package com.google.android.material.sidesheet;

import unnamed.DragTracker;

public class SideSheetBehavior {
   public DragTracker i;
   public int h;

   /** Sets the sheet's state. */
   public void x(int state) {
      this.h = state;
   }
}
