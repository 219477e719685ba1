/*
 * Player state held as one object with eighteen instance fields. Every change goes through
 * createInitial or a copy method, and each copy hands all eighteen fields to the constructor,
 * swapping only those it takes as parameters. The position, buffered-duration and content-position
 * fields are volatile and not final, so they can be updated on an existing instance and read
 * across threads. Each copy reads them at the moment it runs.
 */
package app.ads;

import java.util.List;

/**
 * Immutable snapshot of the player state. Each copy method returns a new instance with some of
 * the fields replaced.
 */
public final class PlayerState {

  /**
   * Built around a fresh Object and shared as a placeholder key. createInitial puts it in both
   * periodId and loadingMediaPeriodId.
   */
  public static final PlaybackSource.PeriodKey unsetPeriodId = new PlaybackSource.PeriodKey(new Object());

  /**
   * Starts as MediaTimeline.EMPTY and is replaced only by copyWithTimeline.
   */
  public final MediaTimeline timeline;

  public final PlaybackSource.PeriodKey periodId;

  /**
   * Among the copy methods, replaced only by copyWithNewPosition; every other copy carries it
   * over.
   */
  public final long requestedContentPositionUs;

  /**
   * Starts at 1 in createInitial and is replaced only by copyWithPlaybackState.
   */
  public final int playbackState;

  /** Null when there is no error. */
  public final PlaybackError playerError;

  /**
   * No copy method changes isLoading; only the constructor sets it.
   */
  public final boolean isLoading;

  public final TrackGroupList trackGroups;

  /**
   * Supplied by the caller in createInitial and otherwise replaced only by copyWithNewPosition,
   * together with trackGroups and staticMetadata.
   */
  public final SelectionResult trackSelectorResult;

  public final List<TrackMetadata> staticMetadata;

  /**
   * Replaced only by copyWithLoadingMediaPeriodId.
   */
  public final PlaybackSource.PeriodKey loadingMediaPeriodId;

  /**
   * Replaced only by copyWithPlayWhenReady, together with playWhenReadyChangeReason.
   */
  public final boolean playWhenReady;

  public final int playWhenReadyChangeReason;

  public final PlaybackParams playbackParameters;

  /**
   * False initially and replaced only by copyWithSleepingForOffload.
   */
  public final boolean sleepingForOffload;

  /**
   * Not a parameter of any copy method, so a copy keeps the value read from this instance when the
   * copy is made.
   */
  public volatile long positionUs;

  /**
   * Zero initially; among the copy methods, replaced only by copyWithNewPosition.
   */
  public volatile long totalBufferedDurationUs;

  public volatile long contentPositionUs;

  /**
   * Like isLoading, set only through the constructor.
   */
  public final boolean hasPendingSeek;

  public PlayerState(
      final MediaTimeline timeline,
      final PlaybackSource.PeriodKey periodId,
      final long requestedContentPositionUs,
      final int playbackState,
      final PlaybackError playerError,
      final boolean isLoading,
      final TrackGroupList trackGroups,
      final SelectionResult trackSelectorResult,
      final List<TrackMetadata> staticMetadata,
      final PlaybackSource.PeriodKey loadingMediaPeriodId,
      final boolean playWhenReady,
      final int playWhenReadyChangeReason,
      final PlaybackParams playbackParameters,
      final long positionUs,
      final long totalBufferedDurationUs,
      final long contentPositionUs,
      final boolean sleepingForOffload,
      final boolean hasPendingSeek
  ) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.playbackState = playbackState;
    this.playerError = playerError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    this.playbackParameters = playbackParameters;
    this.positionUs = positionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.contentPositionUs = contentPositionUs;
    this.sleepingForOffload = sleepingForOffload;
    this.hasPendingSeek = hasPendingSeek;
  }

  /**
   * Starts from the empty timeline, empty track groups and empty metadata, with the positions at 0
   * and requestedContentPositionUs at Long.MIN_VALUE + 1. Only the track selector result comes
   * from the caller.
   */
  public static PlayerState createInitial(
      final SelectionResult trackSelectorResult
  ) {
    return new PlayerState(
        MediaTimeline.EMPTY,
        unsetPeriodId,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* playbackState= */ 1,
        /* playerError= */ null,
        /* isLoading= */ false,
        TrackGroupList.EMPTY,
        trackSelectorResult,
        /* staticMetadata= */ (List) ArrayBackedList.EMPTY,
        unsetPeriodId,
        /* playWhenReady= */ false,
        /* playWhenReadyChangeReason= */ 0,
        PlaybackParams.DEFAULT,
        /* positionUs= */ 0L,
        /* totalBufferedDurationUs= */ 0L,
        /* contentPositionUs= */ 0L,
        /* sleepingForOffload= */ false,
        /* hasPendingSeek= */ false
    );
  }

  /**
   * Replaces only the loading period key and leaves periodId unchanged, so the two keys can
   * differ.
   */
  public PlayerState copyWithLoadingMediaPeriodId(final PlaybackSource.PeriodKey mediaPeriodId) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        mediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces the period key, both content positions, the buffered duration, the track groups, the
   * selector result and the metadata in one step. positionUs is carried over from this instance.
   */
  public PlayerState copyWithNewPosition(
      final PlaybackSource.PeriodKey periodId,
      final long contentPositionUs,
      final long requestedContentPositionUs,
      final long totalBufferedDurationUs,
      final TrackGroupList trackGroups,
      final SelectionResult trackSelectorResult,
      final List<TrackMetadata> staticMetadata
  ) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        this.positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces only sleepingForOffload.
   */
  public PlayerState copyWithSleepingForOffload(final boolean sleepingForOffload) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces playWhenReady together with its change reason, so the two are always set together.
   */
  public PlayerState copyWithPlayWhenReady(final boolean playWhenReady,
                                           final int playWhenReadyChangeReason) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        positionUs,
      totalBufferedDurationUs,
      contentPositionUs,
      sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces only the error; passing null gives a state with no error.
   */
  public PlayerState copyWithPlaybackError(final PlaybackError playerError) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces only the playback parameters.
   */
  public PlayerState copyWithPlaybackParameters(final PlaybackParams playbackParameters) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Replaces only the playback state code; any existing error is kept.
   */
  public PlayerState copyWithPlaybackState(final int playbackState) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        this.playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }

  /**
   * Swaps the timeline without checking that the existing period keys still belong to it.
   */
  public PlayerState copyWithTimeline(final MediaTimeline timeline) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        playbackState,
        playerError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        this.playbackParameters,
        positionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        sleepingForOffload,
        hasPendingSeek
    );
  }
}
