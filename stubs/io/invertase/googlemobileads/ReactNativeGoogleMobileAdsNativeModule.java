/*
 * Stand-in for the Google Mobile Ads native-ad module: destroys a list of pooled ads.
 */
package io.invertase.googlemobileads;

import java.util.List;

import unnamed.PooledAd;

public final class ReactNativeGoogleMobileAdsNativeModule {
   public static void h(List<PooledAd> ads) {
      for (PooledAd ad : ads) {
         ad.destroy();
      }
   }
}
