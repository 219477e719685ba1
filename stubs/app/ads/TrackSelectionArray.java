// Stand-in for the media player library's TrackSelectionArray (no state is used here).
package app.ads;

public class TrackSelectionArray {
}
