/*
 * Names of Trace sections (DispatchRunnable case 6).
 */
package unnamed;

public final class TraceLabels {
   /** The section name for a name is the name itself. */
   public static String label(String name) {
      return name;
   }
}
