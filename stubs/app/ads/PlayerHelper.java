// Stand-in for the media player library's PlayerHelper (no state is used here).
package app.ads;

public class PlayerHelper {
}
