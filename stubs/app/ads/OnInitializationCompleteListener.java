// Stand-in for the mobile ads SDK's setup listener.
package app.ads;

public interface OnInitializationCompleteListener {
   void onInitializationComplete(InitializationStatus initializationStatus);
}
