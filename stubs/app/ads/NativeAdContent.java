// Stand-in for the ads library's native ad content types.
package app.ads;

public final class NativeAdContent {
   public abstract static class Base {
   }

   public abstract static class AdImage {
   }
}
