// Stand-in for the mobile ads SDK's task that tells one listener the current status.
package app.ads;

public class InitializeRunnable implements Runnable {
   public final AdsManager manager;
   public final OnInitializationCompleteListener listener;

   public InitializeRunnable(AdsManager manager, OnInitializationCompleteListener listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public void run() {
      listener.onInitializationComplete(manager.getStatus());
   }
}
