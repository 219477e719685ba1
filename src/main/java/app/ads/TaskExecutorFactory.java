/*
 * Dependency-injection factory that pairs the SlotEventListener and Executor from its two
 * providers in a new ListenerWithExecutor on each get.
 */
package app.ads;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskExecutorFactory implements Factory<Object> {
   public final Provider<SlotEventListener> sourceProvider;
   public final Provider<Executor> executorProvider;

   public TaskExecutorFactory(Provider<SlotEventListener> sourceProvider, Provider<Executor> executorProvider) {
      this.sourceProvider = sourceProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object get() {
      // Both providers are queried on every call, so whether the listener or executor is shared
      // depends on how the providers are bound.
      SlotEventListener listener = sourceProvider.get();
      Executor executor = executorProvider.get();
      return new ListenerWithExecutor<>(listener, executor);
   }
}
