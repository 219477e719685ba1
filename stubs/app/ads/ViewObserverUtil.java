// Stand-in for the ads library's view observer helper: listens on the view's ViewTreeObserver.
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewObserverUtil {
   public static void attachLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
      view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
   }

   public static void attachScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
      view.getViewTreeObserver().addOnScrollChangedListener(listener);
   }
}
