// Stand-in for the media player library's TrackGroupList: only its shared EMPTY instance is used here.
package app.ads;

public class TrackGroupList {
   public static final TrackGroupList EMPTY = new TrackGroupList();
}
