/*
 * Job that DispatchRunnable case 28 and every unknown code execute; a checked exception passes
 * through run() unchanged.
 */
package unnamed;

public interface Job {
   void execute() throws Exception;
}
