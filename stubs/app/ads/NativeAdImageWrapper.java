// Stand-in for the ads library's native ad image over its binder interface.
package app.ads;

public class NativeAdImageWrapper extends NativeAdContent.AdImage {
   public final NativeAdImageApi image;

   public NativeAdImageWrapper(NativeAdImageApi image) {
      this.image = image;
   }
}
