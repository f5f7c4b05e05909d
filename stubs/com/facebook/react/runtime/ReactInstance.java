/*
 * Stand-in for React Native's ReactInstance: holds the TurboModuleManager that case 6 reads.
 */
package com.facebook.react.runtime;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;

public final class ReactInstance {
   public TurboModuleManager b;

   public ReactInstance(TurboModuleManager moduleManager) {
      this.b = moduleManager;
   }
}
