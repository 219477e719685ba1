package app.ads;

import android.content.Context;

public final class ServiceFactory implements ProvidingFactory {
   public final ValueProvider<Context> contextProvider;
   public final ValueProvider<AdClock> clockProvider;
   public final ValueProvider<AdEventLogger> loggerProvider;
   public final ValueProvider<AdSettings> settingsProvider;

   /**
    * The constructor argument order differs from the order ContextService receives them in. Match
    * the order by name, not by position.
    */
   public ServiceFactory(ValueProvider<Context> contextProvider, ValueProvider<AdSettings> settingsProvider, ValueProvider<AdClock> clockProvider, ValueProvider<AdEventLogger> loggerProvider) {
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
