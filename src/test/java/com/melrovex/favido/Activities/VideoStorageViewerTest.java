/*
 * Robolectric tests for VideoStorageViewer. They cover playback of a local file and its retry
 * after an error, judged through the player listener's log messages, plus the information dialog
 * and the share intent built from the launch extras.
 */
package com.melrovex.favido.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.ExoPlayer;

import com.melrovex.favido.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoStorageViewerTest {

    /**
     * Launches the viewer with a fixed name, type and size text, so only the path varies between
     * tests.
     */
    private VideoStorageViewer start(String path) {
        Intent intent = new Intent().putExtra("VideoUrl", path).putExtra("VideoName", "clip.mp4")
                .putExtra("type", "video").putExtra("size", "5242880");
        return Robolectric.buildActivity(VideoStorageViewer.class, intent).setup().get();
    }

    @Test
    public void playsTheFileAndRetriesAfterAnError() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        // A real 4096-byte temp file gives the player a path that opens.
        Files.write(file.toPath(), new byte[4096]);
        ActivityController<VideoStorageViewer> controller = Robolectric.buildActivity(VideoStorageViewer.class,
                new Intent().putExtra("VideoUrl", file.getPath())).setup();
        // Waits until the listener has logged state 3 exactly once, then requires that no error
        // was logged.
        Await.until(() -> Await.logged("Listener-onPlayerStateChanged...3") == 1);
        assertEquals(0, Await.logged("Listener-onPlayerError..."));
        ExoPlayer player = controller.get().player;
        // Pausing the activity clears playWhenReady, and stopping and destroying it shuts the
        // loader down.
        controller.pause();
        assertFalse(player.playWhenReady);
        controller.stop().destroy();
        assertTrue(player.loader.isShutdown());

        VideoStorageViewer missing = start(file.getPath() + ".gone");
        // Log counts carry over from the first half, which logged no error, so 2 means the missing
        // file failed twice. settled makes sure no third error follows.
        Await.settled(() -> Await.logged("Listener-onPlayerError...") == 2);
        // playWhenReady stays true across the errors.
        assertTrue(missing.player.playWhenReady);
    }

    @Test
    public void informationDialogShowsTheFileDetails() {
        VideoStorageViewer viewer = start("/sdcard/Movies/Favido/clip.mp4");
        shadowOf(viewer).clickMenuItem(R.id.photo_copy);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The size text 5242880 is 5 × 1024 × 1024 bytes, shown as 5.0 mb.
        assertEquals("File Name: clip.mp4\nFile Path: /sdcard/Movies/Favido/clip.mp4\nFile Type: video\nFile Size: 5.0 mb",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void shareSendsTheProviderUriOfTheDownloadedFile() {
        VideoStorageViewer viewer = start("/sdcard/Movies/Favido/clip.mp4");
        shadowOf(viewer).clickMenuItem(R.id.share_video);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri goes through the app's FileProvider rather than a file path, which is why
        // the send intent carries the read grant checked below.
        assertEquals("content://com.melrovex.favido.fileprovider/favido/clip.mp4", uri.toString());
        assertEquals("video/mp4", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
