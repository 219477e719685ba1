// Stand-in for the ads library's AdSettings: declares nothing here.
package app.ads;

public interface AdSettings {
}
