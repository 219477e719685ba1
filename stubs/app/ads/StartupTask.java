// Stand-in for the mobile ads SDK's startup task (nothing to start without an ad service).
package app.ads;

import android.content.Context;

public class StartupTask {
   public StartupTask(AdsManager manager, Context context) {
   }
}
