/*
 * Feature flags; current is the store in use, and the default one turns view recycling off.
 */
package unnamed;

public final class FeatureFlagStore {
   public static FeatureFlagStore current = new FeatureFlagStore(false);
   private final boolean viewRecycling;

   public FeatureFlagStore(boolean viewRecycling) {
      this.viewRecycling = viewRecycling;
   }

   public final boolean enableViewRecycling() {
      return this.viewRecycling;
   }
}
