// Stand-in for the ads library's AdEventLogger: declares nothing here.
package app.ads;

public interface AdEventLogger {
}
