/*
 * Counts resumed and started components of the process and records which events were sent to the
 * registry (DispatchRunnable case 4).
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleTracker {
   public LifecycleRegistry registry;
   public int resumedCount;
   public int startedCount;
   public boolean pauseSent;
   public boolean stopSent;

   public ProcessLifecycleTracker(LifecycleRegistry registry) {
      this.registry = registry;
   }
}
