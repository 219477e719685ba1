// Stand-in for the media player library's media source types: the period key.
package app.ads;

public final class PlaybackSource {
   public static class PeriodKey {
      public final Object periodUid;

      public PeriodKey(Object periodUid) {
         this.periodUid = periodUid;
      }
   }
}
