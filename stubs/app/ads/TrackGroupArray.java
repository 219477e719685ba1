// Stand-in for the media player library's TrackGroupArray (no state is used here).
package app.ads;

public class TrackGroupArray {
}
