// Stand-in for the mobile ads SDK's flag registry: the flags keep their defaults.
package app.ads;

import android.content.Context;

public final class FlagProvider {
   public static final Flag<Boolean> initializationEnabled = new Flag<>("gads:initialization:enabled", true);

   public static void initialize(Context context) {
   }
}
