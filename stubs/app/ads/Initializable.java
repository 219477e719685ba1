// Stand-in for the ads library's Initializable: declares nothing here.
package app.ads;

public interface Initializable {
}
