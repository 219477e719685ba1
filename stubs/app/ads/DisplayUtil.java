// Stand-in for the ads library's display helper: dp to pixels with the display density.
package app.ads;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtil {
   public static int dpToPx(Context context, int dp) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
   }
}
