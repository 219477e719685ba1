// Stand-in for the mobile ads SDK's ad listener.
package app.ads;

public interface AdListener {
   void onAdClosed();

   void onAdFailedToLoad(int errorCode);

   void onAdOpened();

   void onAdClicked();

   void onAdImpression();

   void onAdLeftApplication();
}
