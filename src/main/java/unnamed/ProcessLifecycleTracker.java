/*
 * Counts resumed and started components of the process and records which events were sent to the
 * registry (DispatchRunnable case 4).
 */
package unnamed;

public final class ProcessLifecycleTracker {
   public androidx.lifecycle.a registry;
   public int resumedCount;
   public int startedCount;
   public boolean pauseSent;
   public boolean stopSent;

   public ProcessLifecycleTracker(androidx.lifecycle.a registry) {
      this.registry = registry;
   }
}
