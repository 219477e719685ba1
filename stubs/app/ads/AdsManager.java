// Stand-in for the mobile ads SDK's settings manager (no ad service is reached): tracks setup and tells the queued listeners.
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
   public static final AdsManager instance = new AdsManager();
   public final Object lock = new Object();
   public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
   public boolean initializing, initialized;
   public AdService service;
   public InitializationStatus status;

   public static AdsManager getInstance() {
      return instance;
   }

   public InitializationStatus getStatus() {
      return status;
   }

   public void bindService(Context context) {
      if (service == null) {
         service = new AdService();
      }
   }

   public String getVersionString() {
      return "20.6.0";
   }

   /** Told by the service when setup is done: every queued listener hears it on the main thread. */
   public class InitCallback {
      public InitCallback(Object unused) {
      }

      public void onInitialized() {
         synchronized (lock) {
            initializing = false;
            initialized = true;
            status = new InitializationStatus();
            for (OnInitializationCompleteListener listener : listeners) {
               ThreadUtil.mainHandler.post(new InitializeRunnable(AdsManager.this, listener));
            }
            listeners.clear();
         }
      }
   }
}
