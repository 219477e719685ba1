// Stand-in for the ads library's ScreenStateSource: declares nothing here.
package app.ads;

public interface ScreenStateSource {
}
