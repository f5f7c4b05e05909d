/*
 * Drag helper of a side sheet; settle() answers true while a drag is still settling
 * (DispatchRunnable case 21).
 */
package unnamed;

public interface DragTracker {
   boolean settle();
}
