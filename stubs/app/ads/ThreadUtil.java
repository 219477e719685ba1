// Stand-in for the mobile ads SDK's thread helper: the main thread's handler.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
