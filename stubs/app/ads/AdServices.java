// Stand-in for the ads library's service registry.
package app.ads;

public final class AdServices {
   public static final AdServices instance = new AdServices();
   public final ViewObserverUtil viewObserver = new ViewObserverUtil();
}
