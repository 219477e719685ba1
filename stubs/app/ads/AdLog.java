// Stand-in for the ads library's log.
package app.ads;

import android.util.Log;

public final class AdLog {
   public static void error(String message, Throwable error) {
      Log.e("Ads", message, error);
   }
}
