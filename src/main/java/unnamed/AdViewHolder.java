/*
 * Holds a weak reference to the ad container that DispatchRunnable case 14 empties.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class AdViewHolder {
   public WeakReference<AdContainerView> containerRef;

   public AdViewHolder(AdContainerView container) {
      this.containerRef = new WeakReference<>(container);
   }
}
