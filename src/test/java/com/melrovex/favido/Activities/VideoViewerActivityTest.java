package com.melrovex.favido.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import app.ads.AdsManager;
import app.ads.FileUtil;

import com.melrovex.favido.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class VideoViewerActivityTest {
    /**
     * Port 1 on loopback, where no server is expected to listen, so any load of this URL ends in a
     * player error and no test depends on a real video.
     */
    private static final String CLOSED_PORT_URL = "http://127.0.0.1:1/videos/clip.mp4";

    /**
     * setup() takes the activity through create, start and resume, so the menu, receivers and
     * player it builds there exist when a test begins; each call makes a new activity.
     */
    private VideoViewerActivity start(String url) {
        return Robolectric.buildActivity(VideoViewerActivity.class, new Intent().putExtra("VideoUrl", url)).setup().get();
    }

    @Test
    public void streamsOverHttpIntoTheCacheAndRetriesAnUnreachableUrl() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress so the
        // URL matches it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            // Every request gets 2048 zero bytes with a matching length, and that is the size the
            // cache file must have below.
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        server.start();
        try {
            VideoViewerActivity viewer = start("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4");
            Await.until(() -> Await.logged("Listener-onPlayerStateChanged...3") == 1);
            // CacheDataSourceFactory copies into a .part file and renames it to the hex hash of
            // the URI, so one finished read leaves exactly one file of 2048 bytes; a leftover
            // .part file or a second URI would change the count.
            File[] cached = FileUtil.getCacheDirectory(viewer, "SocialThumbs").listFiles();
            assertEquals(1, cached.length);
            assertEquals(2048, cached[0].length());
        } finally {
            server.stop(0);
        }
        // Binding port 0 and then closing the socket gives a port that was free a moment ago and
        // now has no listener, so a connection to it is expected to fail.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        start("http://127.0.0.1:" + port + "/clip.mp4");
        // Two error callbacks for a single start mean the activity must try the unreachable URL a
        // second time after the first PlaybackException.
        Await.settled(() -> Await.logged("Listener-onPlayerError...") == 2);
    }

    @Test
    public void adsSetupCompletesAndTellsTheQueuedListeners() {
        // AdService.initialize calls the InitCallback at once, so by the time setup() returns, the
        // shared AdsManager must already be initialized with its listener queue drained.
        start(CLOSED_PORT_URL);
        AdsManager manager = AdsManager.getInstance();
        assertTrue(manager.initialized);
        assertFalse(manager.initializing);
        assertTrue(manager.listeners.isEmpty());
        // onInitialized clears the queue only when it runs, so a second activity must not leave a
        // listener in the list once setup is already done.
        start(CLOSED_PORT_URL);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void downloadShowsTheAdThenAsksForStorageAndEnqueues() {
        VideoViewerActivity viewer = start(CLOSED_PORT_URL);
        shadowOf(viewer).clickMenuItem(R.id.download_video);
        assertFalse(viewer.interstitialAd.isLoaded());
        // Request code 1 and the storage permission must match what is fed back to
        // onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(viewer).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Robolectric does not answer permission requests, so the test delivers the grant itself.
        viewer.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request enqueued = shadowOf(downloads).getRequest(0);
        // The expected target is the URL's file name, clip.mp4, inside a Favido folder under the
        // public Movies directory, and the enqueued source must be the URL itself.
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + "/Favido"), "clip.mp4");
        assertEquals(Uri.fromFile(expected), shadowOf(enqueued).getDestination());
        assertEquals(Uri.parse(CLOSED_PORT_URL), shadowOf(enqueued).getUri());
        assertEquals(viewer.getString(R.string.downloading_video), ShadowToast.getTextOfLatestToast());

        // The earlier grant was only passed to the callback and not granted to the app under
        // Robolectric, so a second click must raise a fresh request object with the same code 1.
        shadowOf(viewer).clickMenuItem(R.id.download_video);
        assertNotSame(request, shadowOf(viewer).getLastRequestedPermission());
        assertEquals(1, shadowOf(viewer).getLastRequestedPermission().requestCode);
        // On denial only the permission_denied toast appears, and the request count stays at the 1
        // left by the first grant.
        viewer.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(viewer.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void sharesAndCopiesTheLinkAndToastsCompletedDownloads() {
        VideoViewerActivity viewer = start(CLOSED_PORT_URL);
        shadowOf(viewer).clickMenuItem(R.id.share_video_link);
        // The share item must start a chooser that wraps an intent whose EXTRA_TEXT is the video
        // URL.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(CLOSED_PORT_URL, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(viewer).clickMenuItem(R.id.video_copy_link);
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the URL as the text of its first clip item, followed by the
        // copy_link_done toast.
        assertEquals(CLOSED_PORT_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(viewer.getString(R.string.copy_link_done), ShadowToast.getTextOfLatestToast());

        // The activity must have registered a receiver for ACTION_DOWNLOAD_COMPLETE; idling the
        // main looper delivers the broadcast before the toast is read.
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(viewer.getMainLooper()).idle();
        assertEquals(viewer.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
    }
}
