/*
 * Stand-in for React Native's UiThreadUtil: tells whether the main looper's thread is running and
 * posts work to it.
 */
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
   public static boolean isOnUiThread() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   public static void runOnUiThread(Runnable runnable) {
      new Handler(Looper.getMainLooper()).post(runnable);
   }
}
