/*
 * Dependency-injection factory whose get pairs the provider's LoadEventListener with the shared
 * AdExecutors.callbackExecutor in a new ListenerWithExecutor on each call.
 */
package app.ads;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadListenerFactory implements Factory<Object> {
   public final Provider<LoadEventListener> listenerProvider;

   public LoadListenerFactory(LoadListenerModule module, Provider<LoadEventListener> listenerProvider) {
      this.listenerProvider = listenerProvider;
   }

   @Override
   public final Object get() {
      LoadEventListener listener = listenerProvider.get();
      return new ListenerWithExecutor<>(listener, AdExecutors.callbackExecutor);
   }
}
