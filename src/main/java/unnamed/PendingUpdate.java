/*
 * Update that DispatchRunnable case 0 applies.
 */
package unnamed;

public interface PendingUpdate {
   void apply();
}
