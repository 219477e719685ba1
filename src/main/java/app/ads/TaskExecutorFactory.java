package app.ads;

import java.util.concurrent.Executor;

public final class TaskExecutorFactory implements ProvidingFactory {
   public final ValueProvider<SlotEventListener> sourceProvider;
   public final ValueProvider<Executor> executorProvider;

   public TaskExecutorFactory(ValueProvider<SlotEventListener> sourceProvider, ValueProvider<Executor> executorProvider) {
      this.sourceProvider = sourceProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object get() {
      SlotEventListener listener = sourceProvider.get();
      Executor executor = executorProvider.get();
      return new ListenerWithExecutor<>(listener, executor);
   }
}
