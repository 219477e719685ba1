// Stand-in for the ads library's LoadEventListener: declares nothing here.
package app.ads;

public interface LoadEventListener {
}
