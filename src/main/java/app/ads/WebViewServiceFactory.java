package app.ads;

import android.content.Context;

public final class WebViewServiceFactory implements ProvidingFactory {
   public final ValueProvider<Pipeline<PipelineRequest>> pipelineProvider;
   public final ValueProvider<AdClock> clockProvider;
   public final ValueProvider<Context> contextProvider;
   public final ValueProvider<SdkVersionInfo> versionProvider;

   public WebViewServiceFactory(ValueProvider<Pipeline<PipelineRequest>> pipelineProvider, ValueProvider<AdClock> clockProvider, ValueProvider<Context> contextProvider, ValueProvider<SdkVersionInfo> versionProvider) {
      this.pipelineProvider = pipelineProvider;
      this.clockProvider = clockProvider;
      this.contextProvider = contextProvider;
      this.versionProvider = versionProvider;
   }

   /**
    * Each call builds a new WebViewService. The providers are resolved in constructor order.
    */
   @Override
   public final Object get() {
      Pipeline<PipelineRequest> pipeline = pipelineProvider.get();
      AdClock clock = clockProvider.get();
      Context context = contextProvider.get();
      SdkVersionInfo versionInfo = versionProvider.get();
      return new WebViewService(pipeline, clock, context, versionInfo);
   }
}
