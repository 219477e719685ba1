package app.ads;

public final class LoadListenerFactory implements ProvidingFactory {
   public final ValueProvider<LoadEventListener> listenerProvider;

   public LoadListenerFactory(LoadListenerModule module, ValueProvider<LoadEventListener> listenerProvider) {
      this.listenerProvider = listenerProvider;
   }

   @Override
   public final Object get() {
      LoadEventListener listener = listenerProvider.get();
      return new ListenerWithExecutor<>(listener, AdExecutors.callbackExecutor);
   }
}
