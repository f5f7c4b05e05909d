/*
 * Marker for a screen fragment that DispatchRunnable case 19 brings to the front.
 */
package unnamed;

public interface ScreenFragmentWrapper {
}
