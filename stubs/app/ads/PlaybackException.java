// Stand-in for the media player library's playback error.
package app.ads;

public class PlaybackException extends Exception {
   public PlaybackException(Throwable cause) {
      super(cause);
   }
}
