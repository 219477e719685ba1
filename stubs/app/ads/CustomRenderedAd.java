// Stand-in for the ads library's custom rendered ad: its two values and the handler of its events.
package app.ads;

import android.view.View;

public class CustomRenderedAd extends CustomRenderedAdStub {
   public final Handler handler;
   public final String primaryValue, secondaryValue;

   public CustomRenderedAd(Handler handler, String primaryValue, String secondaryValue) {
      this.handler = handler;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
   }

   public interface Handler {
      void recordShown();

      void recordAction();

      void onViewReady(View view);
   }
}
