// Stand-in for the media player library's Timeline (no state is used here).
package app.ads;

public class Timeline {
}
