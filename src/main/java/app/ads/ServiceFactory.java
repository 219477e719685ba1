/*
 * Dependency-injection factory that builds a new ContextService on each get from four providers,
 * resolving context, settings, clock and logger in that order.
 */
package app.ads;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<Object> {
   public final Provider<Context> contextProvider;
   public final Provider<AdClock> clockProvider;
   public final Provider<AdEventLogger> loggerProvider;
   public final Provider<AdSettings> settingsProvider;

   /**
    * Takes settings before clock and logger, the order in which ContextService receives them,
    * which differs from the field declaration order.
    */
   public ServiceFactory(Provider<Context> contextProvider, Provider<AdSettings> settingsProvider, Provider<AdClock> clockProvider, Provider<AdEventLogger> loggerProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public final Object get() {
      return new ContextService(this.contextProvider.get(), this.settingsProvider.get(), this.clockProvider.get(), this.loggerProvider.get());
   }
}
