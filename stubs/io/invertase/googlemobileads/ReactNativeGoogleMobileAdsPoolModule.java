/*
 * Stand-in for the Google Mobile Ads pool module: destroys one pooled ad.
 */
package io.invertase.googlemobileads;

import unnamed.PooledAd;

public final class ReactNativeGoogleMobileAdsPoolModule {
   public static void a(PooledAd ad) {
      ad.destroy();
   }
}
