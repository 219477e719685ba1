/*
 * Checks PlayerState's initial values and that each copyWith method returns a state that differs
 * from its source in exactly the named fields. assertCopied compares every public instance field
 * reflectively, so a field added to PlayerState is covered without changes here.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PlayerStateTest {

    /** Every instance field of the copy equals the original's, except the named ones. */
    private static void assertCopied(PlayerState original, PlayerState copy, String... changed) throws IllegalAccessException {
        List<String> names = Arrays.asList(changed);
        // getFields returns public fields only, inherited ones included. Static fields such as
        // unsetPeriodId are skipped because they belong to the class, not to either state.
        for (Field field : PlayerState.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The field name is the assertion message. A named field must differ from the
                // original and every other field must be equal by Objects.equals, so each new
                // value passed in has to differ from the current one.
                assertEquals(field.getName(), !names.contains(field.getName()), Objects.equals(field.get(original), field.get(copy)));
            }
        }
    }

    @Test
    public void initialStateAndEachCopyChangeOnlyTheirFields() throws IllegalAccessException {
        SelectionResult selection = new SelectionResult();
        PlayerState initial = PlayerState.createInitial(selection);
        assertSame(MediaTimeline.EMPTY, initial.timeline);
        assertSame(PlayerState.unsetPeriodId, initial.periodId);
        assertSame(PlayerState.unsetPeriodId, initial.loadingMediaPeriodId);
        assertEquals(1, initial.playbackState);
        assertNull(initial.playerError);
        assertSame(selection, initial.trackSelectorResult);
        assertTrue(initial.staticMetadata.isEmpty());
        assertFalse(initial.playWhenReady);
        assertSame(PlaybackParams.DEFAULT, initial.playbackParameters);

        // The copies below all start from this state, which already has an error, so a copy method
        // that reset playerError would fail.
        PlayerState state = initial.copyWithPlaybackError(new PlaybackError());
        assertCopied(initial, state, "playerError");
        PlaybackSource.PeriodKey period = new PlaybackSource.PeriodKey("p");
        assertCopied(state, state.copyWithLoadingMediaPeriodId(period), "loadingMediaPeriodId");
        // A new position changes seven fields at once: the period, three positions, the track
        // groups, the selection result and the static metadata.
        assertCopied(state, state.copyWithNewPosition(period, 5L, 6L, 7L, new TrackGroupList(), new SelectionResult(), Collections.singletonList(new TrackMetadata())),
                "periodId", "contentPositionUs", "requestedContentPositionUs", "totalBufferedDurationUs", "trackGroups", "trackSelectorResult", "staticMetadata");
        // Passing true only counts as a change because the field starts out false.
        assertCopied(state, state.copyWithSleepingForOffload(true), "sleepingForOffload");
        assertCopied(state, state.copyWithPlayWhenReady(true, 2), "playWhenReady", "playWhenReadyChangeReason");
        assertCopied(state, state.copyWithPlaybackParameters(new PlaybackParams()), "playbackParameters");
        assertCopied(state, state.copyWithPlaybackState(3), "playbackState");
        assertCopied(state, state.copyWithTimeline(new MediaTimeline()), "timeline");
    }

    @Test
    public void setFlagCallbackTellsTheListener() {
        // A one-element array lets the lambda record the value, since captured locals must be
        // effectively final.
        Boolean[] told = new Boolean[1];
        PlayerEvents.Listener listener = enabled -> told[0] = enabled;
        new SetFlagCallback(true).invoke(listener);
        assertEquals(true, told[0]);
    }
}
