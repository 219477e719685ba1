// Stand-in for the media player library's Player: the listener of player events.
package app.ads;

public interface Player {
   interface EventListener {
      void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

      void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

      void onPlayerStateChanged(boolean playWhenReady, int playbackState);

      void onLoadingChanged(boolean isLoading);

      void onPositionDiscontinuity(int reason);

      void onTimelineChanged(Timeline timeline, Object manifest, int reason);

      void onRepeatModeChanged(int repeatMode);

      void onPlayerError(PlaybackException error);
   }
}
