// Stand-in for the media player library's MediaTimeline: only its shared EMPTY instance is used here.
package app.ads;

public class MediaTimeline {
   public static final MediaTimeline EMPTY = new MediaTimeline();
}
