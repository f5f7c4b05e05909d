/*
 * Ad that the ad modules destroy (cases 12 and 13).
 */
package unnamed;

public interface PooledAd {
   void destroy();
}
