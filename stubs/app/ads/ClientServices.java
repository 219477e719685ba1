// Stand-in for the ads library's client service registry.
package app.ads;

public final class ClientServices {
   public static final ClientServices instance = new ClientServices();
   public final DisplayUtil displayUtil = new DisplayUtil();
}
