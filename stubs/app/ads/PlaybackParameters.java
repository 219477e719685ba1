// Stand-in for the media player library's PlaybackParameters (no state is used here).
package app.ads;

public class PlaybackParameters {
}
