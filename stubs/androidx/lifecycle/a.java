/*
 * Stand-in for androidx.lifecycle's registry: handles a lifecycle event and keeps the latest one.
 */
package androidx.lifecycle;

import unnamed.LifecycleEvent;

public class a {
   public LifecycleEvent latest;

   public void d(LifecycleEvent event) {
      this.latest = event;
   }
}
