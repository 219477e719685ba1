// Stand-in for the mobile ads SDK's remote settings service: setup completes at once.
package app.ads;

import android.os.RemoteException;

public class AdService {
   public AdsManager.InitCallback initCallback;
   public AdapterCreator adapterCreator;

   public void setInitCallback(AdsManager.InitCallback initCallback) {
      this.initCallback = initCallback;
   }

   public void setAdapterCreator(AdapterCreator adapterCreator) {
      this.adapterCreator = adapterCreator;
   }

   public void initialize() throws RemoteException {
      initCallback.onInitialized();
   }

   public void startInitialization(Object unused, CallbackWrapper<?> callback) {
   }
}
