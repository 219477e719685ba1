/*
 * Plays one video file from local storage in full screen and offers its details and a share
 * action. onCreate reads the path, name, type and size from the intent extras, builds the player
 * and a progressive source over a file Uri, and starts playback at once. A player listener retries
 * playback once after an error. The options menu either shows an information dialog built from the
 * same extras or shares the file through a content Uri. onPause pauses the player, and onDestroy
 * releases it and clears the player fields.
 */
package com.melrovex.favido.Activities;

import app.ads.CacheDataSourceFactory;
import app.ads.Constants;
import app.ads.DebugUtil;
import app.ads.ExoPlayer;
import app.ads.ExtractorsFactory;
import app.ads.FileUtil;
import app.ads.HttpConfig;
import app.ads.HttpDataSourceFactory;
import app.ads.MediaSource;
import app.ads.Player;
import app.ads.PlaybackException;
import app.ads.PlaybackParameters;
import app.ads.ProgressiveMediaSource;
import app.ads.RenderersFactory;
import app.ads.Timeline;
import app.ads.TrackGroupArray;
import app.ads.TrackSelectionArray;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melrovex.favido.R;

import java.io.File;

public class VideoStorageViewer extends AppCompatActivity {

    /**
     * Filled from the intent extras in onCreate. videoUrl holds a local file path, since it is
     * wrapped with new File. size is read as a decimal byte count, and it is parsed only when the
     * information dialog opens.
     */
    public String videoUrl, videoName, type, size;
    public StyledPlayerView playerView;
    public RenderersFactory playerFactory;
    /**
     * Created in onCreate and released in onDestroy, which then sets it to null.
     */
    public ExoPlayer player;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent through the window attributes, the window goes full
        // screen, and the screen is kept on while this activity shows.
        Window w = getWindow(); // in Activity's onCreate() for instance
        WindowManager.LayoutParams attributes = w.getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_viewer);
        w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing extra gives null. videoUrl must be present, because new File(null) below
        // throws NullPointerException.
        videoUrl = getIntent().getStringExtra("VideoUrl");
        videoName = getIntent().getStringExtra("VideoName");
        type = getIntent().getStringExtra("type");
        size = getIntent().getStringExtra("size");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        playerFactory = new RenderersFactory(VideoStorageViewer.this);
        // The builder is marked as built by hand before the player is made from it. checkState
        // guards that it had not been built already.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        DebugUtil.checkState(!builder.buildCalled);
        builder.renderersFactory = playerFactory;
        DebugUtil.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new ExoPlayer(builder);
        playerView = findViewById(R.id.mVideoPlayer);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setPlayer(player);

        // The data source stack is the same one used for remote videos: an HTTP factory wrapped by
        // a cache factory over the SocialThumbs cache folder. Here it is given a file Uri built
        // from the local path.
        Uri uri = Uri.fromFile(new File(videoUrl));
        HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory(null, HttpConfig.requestHeaders, 2000, Constants.DEFAULT, false);
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(VideoStorageViewer.this, FileUtil.getCacheDirectory(VideoStorageViewer.this, "SocialThumbs"), httpDataSourceFactory);
        ExtractorsFactory extractorsFactory = new ExtractorsFactory();
        MediaSource mp4VideoMediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        // The source is held in a local variable so that onPlayerError can set the same instance
        // again when it retries.
        player.setMediaSource(mp4VideoMediaSource);

        // Every callback only logs, except onPlayerError, which restarts playback, and
        // onPlayerStateChanged, which allows the next restart once the player is ready.
        player.addListener(new Player.EventListener() {

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.v(null, "Listener-onTracksChanged...");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.v(null, "Listener-onPlaybackParametersChanged...");

            }

            // Set by the retry in onPlayerError and cleared once the player is ready (state 3).
            boolean retried;

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.v(null, "Listener-onPlayerStateChanged..." + playbackState);
                if (playbackState == 3) {
                    retried = false;
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.v(null, "Listener-onLoadingChanged...isLoading:" + isLoading);
            }


            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.v(null, "Listener-onPositionDiscontinuity...");

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Log.v(null, "Listener-onTimelineChanged...");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.v(null, "Listener-onRepeatModeChanged...");

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.v(null, "Listener-onPlayerError...");
                // After an error the same source is set again and playback resumes. An error that
                // comes back before the player is ready again is left reported, not retried.
                if (retried) {
                    return;
                }
                retried = true;
                player.stop(false);
                player.setMediaSource(mp4VideoMediaSource);
                player.setPlayWhenReady(true);
            }
        });

        // Playback starts right away. onPause turns it off, and onResume does not turn it back on,
        // so after returning the user resumes playback with the player controls.
        player.setPlayWhenReady(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.video_viewer_storage_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(null, "onDestroy()...");
        // The player is released before its field is cleared. Because player is null afterwards,
        // onPause checks it for null.
        player.release();
        player = null;
        playerFactory = null;
        finish();
        Runtime.getRuntime().gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.photo_copy:
                // Converts the byte count to mebibytes: a size of "5242880" gives 5242880 /
                // 1048576 = 5.0. A null size throws NullPointerException and non-numeric text
                // throws NumberFormatException, both before the dialog is built.
                double filesize = Double.parseDouble(this.size) / 1048576;
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoStorageViewer.this);
                builder.setTitle(getString(R.string.information));
                String message = "File Name: " + videoName + "\nFile Path: " + this.videoUrl + "\nFile Type: " + type + "\nFile Size: " + filesize + " mb";
                builder.setMessage(message);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The negative button gets no label and a handler that does nothing.
                builder.setNegativeButton(null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                return true;

            case R.id.share_video:
                // The share path is built from Movies/Favido plus videoName, not from videoUrl.
                // This is the folder VideoViewerActivity downloads into. The file must lie under a
                // root that the "com.melrovex.favido.fileprovider" authority exposes, or
                // getUriForFile throws IllegalArgumentException.
                File file = new File(Environment.getExternalStorageDirectory(), "/Movies/Favido/" + videoName);
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.melrovex.favido.fileprovider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content Uri. The MIME type is
                // looked up from the content resolver for that Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.setDataAndType(uri, this.getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(null, "onPause()...");
        // Pauses playback while the screen is hidden. The null check covers a call after onDestroy
        // has cleared player.
        if (player != null)
            player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(null, "onResume()...");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(null, "onStart()...");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v(null, "onStop()...");
    }

}
