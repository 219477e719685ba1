// Stand-in for the ads library's dispatcher of custom rendered ads to its listener.
package app.ads;

public class CustomAdDispatcher {
   public final Listener listener;

   public CustomAdDispatcher(Listener listener) {
      this.listener = listener;
   }

   public interface Listener {
      void onCustomRenderedAd(CustomRenderedAd ad);
   }
}
