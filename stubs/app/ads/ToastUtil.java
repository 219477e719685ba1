// Stand-in for the toast library: plain toasts with the text.
package app.ads;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
   public static Toast make(Context context, CharSequence text, int duration, boolean withIcon) {
      // withIcon is ignored here, while the library styles info and error toasts differently.
      return Toast.makeText(context, text, duration);
   }

   public static Toast makeInfo(Context context, CharSequence text, int duration, boolean withIcon) {
      return make(context, text, duration, withIcon);
   }

   public static Toast makeError(Context context, CharSequence text, int duration, boolean withIcon) {
      return make(context, text, duration, withIcon);
   }
}
