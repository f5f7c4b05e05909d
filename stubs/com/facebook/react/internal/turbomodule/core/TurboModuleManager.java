/*
 * Stand-in for React Native's TurboModuleManager: makes each module from its provider on first
 * request and keeps it.
 */
package com.facebook.react.internal.turbomodule.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class TurboModuleManager {
   private final Map<String, Supplier<Object>> providers;
   private final List<String> eagerInitModuleNames;
   private final Map<String, Object> modules = new HashMap<>();

   public TurboModuleManager(Map<String, Supplier<Object>> providers, List<String> eagerInitModuleNames) {
      this.providers = providers;
      this.eagerInitModuleNames = eagerInitModuleNames;
   }

   public List<String> getEagerInitModuleNames() {
      return this.eagerInitModuleNames;
   }

   /** Returns null for a name with no provider. */
   public synchronized Object getModule(String name) {
      Object module = this.modules.get(name);
      Supplier<Object> provider = this.providers.get(name);
      if (module == null && provider != null) {
         module = provider.get();
         this.modules.put(name, module);
      }

      return module;
   }
}
