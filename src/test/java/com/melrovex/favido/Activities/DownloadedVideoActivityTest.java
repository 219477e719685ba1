/*
 * Robolectric tests for DownloadedVideoActivity against a fake MediaStore provider registered
 * under the media authority. start fills the fake's rows, optionally grants READ_EXTERNAL_STORAGE,
 * sets up the activity and waits for the MediaListFragment's background load. The tests then check
 * the listed rows and the tap intent, back handling, reloading after recreation, and the
 * permission request and its answers.
 */
package com.melrovex.favido.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MediaListFragment;

import com.melrovex.favido.MainActivity;
import com.melrovex.favido.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadedVideoActivityTest {

    /** The host's MediaStore: videos whose _data contains the selection's text. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static fields let each test seed rows and inspect the last cursor and query count,
         * because Robolectric creates the provider instance.
         */
        static Object[][] videos = {};
        static Cursor lastCursor;
        static int queries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size"});
            for (Object[] video : videos) {
                // Treats the first selection argument as a LIKE pattern with its % wildcards
                // stripped, and keeps rows whose path contains what is left; args must not be
                // null.
                if (video[1].toString().contains(args[0].replace("%", ""))) {
                    cursor.addRow(video);
                }
            }
            // Counted so the recreation test can tell how many loads ran.
            queries++;
            // Kept so a test can check that the activity closed the cursor.
            return lastCursor = cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private ActivityController<DownloadedVideoActivity> controller;

    private DownloadedVideoActivity start(boolean granted, Object[]... videos) throws InterruptedException {
        MediaProvider.videos = videos;
        // Registers a fresh provider under the media authority so that MediaStore queries reach
        // the fake.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        Application app = RuntimeEnvironment.getApplication();
        // Without the grant the activity asks for the permission instead of loading, and the
        // permission tests answer that request by hand.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        controller = Robolectric.buildActivity(DownloadedVideoActivity.class).setup();
        DownloadedVideoActivity activity = controller.get();
        waitForLoad(activity);
        return activity;
    }

    private MediaListFragment fragment(DownloadedVideoActivity activity) {
        return (MediaListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Polls while the load task is RUNNING, for up to about five seconds, then idles once more so
     * the result the task posts to the main thread is delivered before assertions run.
     */
    private void waitForLoad(DownloadedVideoActivity activity) throws InterruptedException {
        MediaListFragment fragment = fragment(activity);
        for (int i = 0; i < 500 && fragment.loadTask.getStatus() == AsyncTask.Status.RUNNING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheDownloadedVideosAndOpensTheTappedOne() throws InterruptedException {
        DownloadedVideoActivity activity = start(true,
                new Object[]{1, "/sdcard/Movies/Favido/a.mp4", "a.mp4", "5242880"},
                new Object[]{2, "/sdcard/Movies/Favido/b.mp4", "b.mp4", "1024"},
                new Object[]{3, "/sdcard/DCIM/c.mp4", "c.mp4", "1"});
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create row views; without this,
        // findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Of the three rows only the two under the Favido folder match the selection, so c.mp4 in
        // DCIM is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.empty_videos).getVisibility());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is b.mp4, so rows keep the provider's order.
        assertEquals("b.mp4", ((TextView) row.findViewById(R.id.file_name)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStorageViewer.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/Movies/Favido/b.mp4", intent.getStringExtra("VideoUrl"));
        assertEquals("b.mp4", intent.getStringExtra("VideoName"));
        // The fake provider has no type column, yet the type extra is "video", so the activity
        // fills it in.
        assertEquals("video", intent.getStringExtra("type"));
        assertEquals("1024", intent.getStringExtra("size"));
        // pos is the tapped adapter position.
        assertEquals(1, intent.getIntExtra("pos", -1));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The home (up) button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsOneEntryAndFromTheLastOpensTheLauncher() throws InterruptedException {
        DownloadedVideoActivity activity = start(true);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Two entries are pushed so the first back press has something to pop and still leaves
        // one.
        for (int i = 0; i < 2; i++) {
            manager.beginTransaction().add(new Fragment(), null).addToBackStack(null).commit();
            manager.executePendingTransactions();
        }
        // With two entries, back pops one and the activity stays open.
        activity.onBackPressed();
        manager.executePendingTransactions();
        assertEquals(1, manager.getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // With one entry left, back starts MainActivity with the apply extra set to true and
        // finishes instead of popping.
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("apply", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationLoadsTheRestoredListOnly() throws InterruptedException {
        start(true, new Object[]{1, "/sdcard/Movies/Favido/a.mp4", "a.mp4", "5242880"});
        // Reset after the first load, so only queries made by the recreated activity are counted.
        MediaProvider.queries = 0;
        DownloadedVideoActivity recreated = controller.recreate().get();
        waitForLoad(recreated);
        // Exactly one query runs after recreation, and the restored list holds the single row.
        assertEquals(1, MediaProvider.queries);
        assertEquals(1, fragment(recreated).adapter.getItemCount());
    }

    @Test
    public void asksForThePermissionAndOnceGrantedShowsTheEmptyText() throws InterruptedException {
        DownloadedVideoActivity activity = start(false);
        // No adapter exists until the permission is granted; the activity has asked for it.
        assertNull(fragment(activity).adapter);
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
        waitForLoad(activity);
        assertEquals(0, fragment(activity).adapter.getItemCount());
        // An empty result shows the empty-videos text, which a non-empty list keeps INVISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_videos).getVisibility());
        // The activity closes the cursor once the rows are read.
        assertTrue(MediaProvider.lastCursor.isClosed());
    }

    @Test
    public void deniedPermissionToastsWhenARationaleApplies() throws InterruptedException {
        DownloadedVideoActivity activity = start(false);
        // A rationale must apply for the denial to show a toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // After the denial nothing is loaded.
        assertNull(fragment(activity).adapter);
    }

    /**
     * Replays the activity's last permission request with the given result, first checking that it
     * asked for READ_EXTERNAL_STORAGE.
     */
    private void answerPermissionRequest(DownloadedVideoActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }
}
