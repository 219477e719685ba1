// Stand-in for the mobile ads SDK's client initializer (nothing to load here).
package app.ads;

import android.content.Context;

public class AdsInitializer {
   public static AdsInitializer instance;

   public void initialize(Context context, Object unused) {
   }
}
