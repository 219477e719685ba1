// Stand-in for the ads library's AdClock: declares nothing here.
package app.ads;

public interface AdClock {
}
