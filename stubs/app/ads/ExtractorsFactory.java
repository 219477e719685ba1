// Stand-in for the media player library's ExtractorsFactory (no state is used here).
package app.ads;

public class ExtractorsFactory {
}
