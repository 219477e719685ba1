// Stand-in for the mobile ads SDK's ad request.
package app.ads;

public class AdRequest {
   public AdRequest(Builder builder) {
   }

   public static class Builder {
   }
}
