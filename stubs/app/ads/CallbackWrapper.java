// Stand-in for the mobile ads SDK's callback wrapper: holds the callback.
package app.ads;

public class CallbackWrapper<T> {
   public final T callback;

   public CallbackWrapper(T callback) {
      this.callback = callback;
   }
}
