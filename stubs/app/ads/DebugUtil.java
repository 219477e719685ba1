// Stand-in for the libraries' assertion and log helpers.
package app.ads;

import android.util.Log;

public final class DebugUtil {
   public static void checkState(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }

   public static void logMessage(String message) {
      Log.i("Ads", message);
   }

   public static void logError(String message, Throwable error) {
      Log.e("Ads", message, error);
   }

   public static void logException(String message, Throwable error) {
      Log.w("Ads", message, error);
   }
}
