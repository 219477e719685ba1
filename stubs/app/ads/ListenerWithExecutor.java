// Stand-in for the ads library's pair of a listener and the executor it is called on.
package app.ads;

import java.util.concurrent.Executor;

public class ListenerWithExecutor<T> {
   public final T listener;
   public final Executor executor;

   public ListenerWithExecutor(T listener, Executor executor) {
      this.listener = listener;
      this.executor = executor;
   }
}
