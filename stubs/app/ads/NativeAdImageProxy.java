// Stand-in for the ads library's proxy to a native ad image in another process.
package app.ads;

import android.os.IBinder;

public class NativeAdImageProxy implements NativeAdImageApi {
   public final IBinder remote;

   public NativeAdImageProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }
}
