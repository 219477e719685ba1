// Stand-in for the mobile ads SDK's interstitial ad (no network): loadAd loads it, show opens and closes it.
package app.ads;

import android.content.Context;

public class InterstitialAd {
   public final AdsHandle adsHandle = new AdsHandle();
   public String adUnitId;
   public AdListener adListener;
   public boolean loaded;

   public InterstitialAd(Context context) {
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void setAdListener(AdListener adListener) {
      this.adListener = adListener;
   }

   public boolean isLoaded() {
      return loaded;
   }

   /**
    * Loads at once with no callback, unlike the SDK, which loads asynchronously.
    */
   public void loadAd(AdRequest request) {
      loaded = true;
   }

   public void show() {
      if (loaded) {
         loaded = false;
         adListener.onAdOpened();
         adListener.onAdClosed();
      }
   }
}
