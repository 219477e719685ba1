/*
 * Dependency-injection factory that builds a new WebViewService on each get from a request
 * pipeline, a clock, a context and SDK version info, each fetched from its own provider.
 */
package app.ads;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewServiceFactory implements Factory<Object> {
   public final Provider<Pipeline<PipelineRequest>> pipelineProvider;
   public final Provider<AdClock> clockProvider;
   public final Provider<Context> contextProvider;
   public final Provider<SdkVersionInfo> versionProvider;

   public WebViewServiceFactory(Provider<Pipeline<PipelineRequest>> pipelineProvider, Provider<AdClock> clockProvider, Provider<Context> contextProvider, Provider<SdkVersionInfo> versionProvider) {
      this.pipelineProvider = pipelineProvider;
      this.clockProvider = clockProvider;
      this.contextProvider = contextProvider;
      this.versionProvider = versionProvider;
   }

   @Override
   public final Object get() {
      // On each call the providers are read one by one, in the same order WebViewService takes its
      // arguments.
      Pipeline<PipelineRequest> pipeline = pipelineProvider.get();
      AdClock clock = clockProvider.get();
      Context context = contextProvider.get();
      SdkVersionInfo versionInfo = versionProvider.get();
      return new WebViewService(pipeline, clock, context, versionInfo);
   }
}
