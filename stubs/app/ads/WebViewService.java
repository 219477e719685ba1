// Stand-in for the ads library's web view service: holds what it is built from.
package app.ads;

import android.content.Context;

public class WebViewService {
   public final Pipeline<PipelineRequest> pipeline;
   public final AdClock clock;
   public final Context context;
   public final SdkVersionInfo versionInfo;

   public WebViewService(Pipeline<PipelineRequest> pipeline, AdClock clock, Context context, SdkVersionInfo versionInfo) {
      this.pipeline = pipeline;
      this.clock = clock;
      this.context = context;
      this.versionInfo = versionInfo;
   }
}
