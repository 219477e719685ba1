// Stand-in for the mobile ads SDK's status used when setup is not available.
package app.ads;

public class FallbackStatus extends InitializationStatus {
   public FallbackStatus(AdsManager manager) {
   }
}
