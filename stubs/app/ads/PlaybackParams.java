// Stand-in for the media player library's PlaybackParams: only its shared DEFAULT instance is used here.
package app.ads;

public class PlaybackParams {
   public static final PlaybackParams DEFAULT = new PlaybackParams();
}
