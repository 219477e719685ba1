// Stand-in for the ads library's LoadListenerModule: holds nothing here.
package app.ads;

public class LoadListenerModule {
}
