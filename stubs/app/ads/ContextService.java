// Stand-in for the ads library's context service: holds what it is built from.
package app.ads;

import android.content.Context;

public class ContextService {
   public final Context context;
   public final AdSettings settings;
   public final AdClock clock;
   public final AdEventLogger logger;

   public ContextService(Context context, AdSettings settings, AdClock clock, AdEventLogger logger) {
      this.context = context;
      this.settings = settings;
      this.clock = clock;
      this.logger = logger;
   }
}
