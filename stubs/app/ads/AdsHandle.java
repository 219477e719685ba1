// Stand-in for the mobile ads SDK's ad handle: no remote ad is bound here.
package app.ads;

public class AdsHandle {
   public RemoteAd remoteAd;
}
