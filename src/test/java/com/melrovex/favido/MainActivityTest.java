/*
 * Checks MainActivity's two buttons: play opens VideoViewerActivity with the typed URL in
 * "VideoUrl" only when the field holds a URL, and downloads opens DownloadedVideoActivity.
 */
package com.melrovex.favido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melrovex.favido.Activities.DownloadedVideoActivity;
import com.melrovex.favido.Activities.VideoViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenThePlayerWithTheUrlAndTheDownloads() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.play_button).performClick();
        // With the URL field empty, a play click must start nothing; getNextStartedActivity
        // removes what it returns, so each later call sees only newer intents.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.video_url)).setText("http://127.0.0.1/a.mp4");
        activity.findViewById(R.id.play_button).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.mp4", player.getStringExtra("VideoUrl"));

        activity.findViewById(R.id.downloads_button).performClick();
        assertEquals(DownloadedVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
