/*
 * Stand-in for react-native-screens' ScreenFragment: wraps its screen view and keeps the last
 * lifecycle event and transition progress that were dispatched to it.
 */
package com.swmansion.rnscreens;

import android.view.View;

import unnamed.ScreenFragmentWrapper;
import unnamed.ScreenLifecycleEvent;

public class ScreenFragment implements ScreenFragmentWrapper {
   private final View screen;
   public ScreenLifecycleEvent lastEvent;
   public ScreenFragmentWrapper lastEventFragment;
   public float lastProgress = -1.0F;
   public boolean lastClosing;

   public ScreenFragment(View screen) {
      this.screen = screen;
   }

   /** Returns the screen view. */
   public View b0() {
      return this.screen;
   }

   /** Dispatches a lifecycle event for the given fragment. */
   public void Y(ScreenLifecycleEvent event, ScreenFragmentWrapper fragment) {
      this.lastEvent = event;
      this.lastEventFragment = fragment;
   }

   /** Dispatches the transition progress. */
   public void Z(float progress, boolean closing) {
      this.lastProgress = progress;
      this.lastClosing = closing;
   }
}
