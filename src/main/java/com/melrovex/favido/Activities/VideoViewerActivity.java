/*
 * Plays a remote video, given by the "VideoUrl" intent extra, in full screen, and offers download,
 * link sharing and link copying from the options menu. Before playback, onCreate joins or starts
 * the ad SDK initialization through AdsManager under its lock and preloads an interstitial ad. The
 * download action shows that ad if it is loaded and asks for storage permission when the ad
 * closes; otherwise it asks for permission directly. Both paths use request code 1, and
 * onRequestPermissionsResult then enqueues the file with DownloadManager. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, shows a toast when a download completes.
 * Player setup and its single retry after an error match VideoStorageViewer.
 */
package com.melrovex.favido.Activities;

import app.ads.AdListener;
import app.ads.AdRequest;
import app.ads.AdapterCreator;
import app.ads.AdsConfig;
import app.ads.AdsInitializer;
import app.ads.AdsManager;
import app.ads.CacheDataSourceFactory;
import app.ads.CallbackWrapper;
import app.ads.Constants;
import app.ads.DebugUtil;
import app.ads.ExoPlayer;
import app.ads.ExtractorsFactory;
import app.ads.FallbackStatus;
import app.ads.FileUtil;
import app.ads.FlagProvider;
import app.ads.HttpConfig;
import app.ads.HttpDataSourceFactory;
import app.ads.InitializationStatus;
import app.ads.InitializeRunnable;
import app.ads.InterstitialAd;
import app.ads.MediaSource;
import app.ads.OnInitializationCompleteListener;
import app.ads.Player;
import app.ads.PlaybackException;
import app.ads.PlaybackParameters;
import app.ads.ProgressiveMediaSource;
import app.ads.RemoteAd;
import app.ads.RenderersFactory;
import app.ads.StartupTask;
import app.ads.ThreadUtil;
import app.ads.Timeline;
import app.ads.ToastUtil;
import app.ads.TrackGroupArray;
import app.ads.TrackSelectionArray;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melrovex.favido.R;

import java.io.File;

public class VideoViewerActivity extends AppCompatActivity {

    /**
     * A remote address. It is parsed with Uri.parse for playback and downloading, and used as
     * plain text for sharing and copying.
     */
    public String videoUrl;
    public String logTag = "Favido - VideoViewerActivity";
    public RenderersFactory playerFactory;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public Toolbar toolbar;
    public static final int defaultCode = 0;
    /**
     * Created in onCreate and loaded there unless a load is already running. On the download
     * action, a loaded ad is shown first, and the permission request waits until it closes.
     */
    public InterstitialAd interstitialAd;
    /**
     * Taken from the system service in onCreate and used by onRequestPermissionsResult to enqueue
     * downloads.
     */
    public DownloadManager downloadManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow(); // in Activity's onCreate() for instance
        WindowManager.LayoutParams attributes = w.getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_viewer);
        w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered here and unregistered in onDestroy, so completion toasts appear only while
        // this activity exists.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        videoUrl = getIntent().getStringExtra("VideoUrl");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Nothing runs on completion. The listener only gives this activity a place in the
        // AdsManager listener queue.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        AdsManager adsManager = AdsManager.getInstance();
        // Under the lock, one of three cases applies. If initialization is already running, this
        // listener is just queued. If it has finished, the status is only queried. Otherwise this
        // call marks initialization as running and starts it, so concurrent callers do not start
        // it twice.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                adsManager.listeners.add(initListener);
            } else if (adsManager.initialized) {
                adsManager.getStatus();
            } else {
                adsManager.initializing = true;
                adsManager.listeners.add(initListener);
                try {
                    // The initializer is created on first use and kept in the static field for
                    // later calls.
                    if (AdsInitializer.instance == null) {
                        AdsInitializer.instance = new AdsInitializer();
                    }
                    AdsInitializer.instance.initialize(this, null);
                    adsManager.bindService(this);
                    adsManager.service.setInitCallback(adsManager.new InitCallback(null));
                    adsManager.service.setAdapterCreator(new AdapterCreator());
                    adsManager.service.initialize();
                    adsManager.service.startInitialization(null, new CallbackWrapper<>(new StartupTask(adsManager, this)));
                    // FlagProvider is set up here because the flag is read on the next line.
                    FlagProvider.initialize(this);
                    // Without the flag, and on builds whose version does not end in "0", listeners are notified right away
                    if (!AdsConfig.instance.flagReader.get(FlagProvider.initializationEnabled).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                        DebugUtil.logMessage("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        // In this case a fallback status is stored, and the listener is notified
                        // later from the main thread through a posted runnable, not during this
                        // call.
                        adsManager.status = new FallbackStatus(adsManager);
                        ThreadUtil.mainHandler.post(new InitializeRunnable(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the service calls is only logged, and the activity
                    // goes on to create the ad and the player.
                    DebugUtil.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Request code 1 is the code onRequestPermissionsResult handles, so closing the ad
                // continues the download that the menu action started.
                ActivityCompat.requestPermissions(VideoViewerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged. The download action then asks for permission
                // directly for as long as isLoaded reports false.
                Log.e("Splash", "Error de carga de Ads: ");
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        // A load starts only when none is in progress and no ad is loaded. A null remote ad counts
        // as not loading. A RemoteException is logged and also counts as not loading.
        boolean isLoading = false;
        try {
            RemoteAd remoteAd = this.interstitialAd.adsHandle.remoteAd;
            if (remoteAd != null) {
                isLoading = remoteAd.isLoading();
            }
        } catch (RemoteException e) {
            DebugUtil.logException("#007 Could not call remote method.", e);
        }
        if (!isLoading) {
            if (!this.interstitialAd.isLoaded())
                this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        }
        // The player setup is the same as in VideoStorageViewer: the builder is marked as built by
        // hand, and the player takes the renderers factory from it.
        playerFactory = new RenderersFactory(VideoViewerActivity.this);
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

        // Here the address is parsed as a Uri, not wrapped as a file, and it is read through the
        // cache factory that wraps the HTTP factory.
        Uri uri = Uri.parse(videoUrl);
        HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory(null, HttpConfig.requestHeaders, 2000, Constants.DEFAULT, false);
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(VideoViewerActivity.this, FileUtil.getCacheDirectory(VideoViewerActivity.this, "SocialThumbs"), httpDataSourceFactory);
        ExtractorsFactory extractorsFactory = new ExtractorsFactory();
        MediaSource mp4VideoMediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

        player.setMediaSource(mp4VideoMediaSource);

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
                // Same retry as in VideoStorageViewer: the source is set again and play resumes,
                // once until the player is ready again.
                if (retried) {
                    return;
                }
                retried = true;
                player.stop(false);
                player.setMediaSource(mp4VideoMediaSource);
                player.setPlayWhenReady(true);
            }
        });
        // Playback starts at once. onPause turns it off, and nothing in this class turns it back
        // on.
        player.setPlayWhenReady(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.video_viewer_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(logTag, "onDestroy()...");
        // The player is released, the receiver registered in onCreate is unregistered, and the
        // player fields are cleared. onPause checks player for null because of this.
        player.release();
        player = null;
        playerFactory = null;
        unregisterReceiver(downloadCompleteReceiver);
        finish();
        Runtime.getRuntime().gc();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. Any other code matches no case, and nothing happens.
        switch (requestCode) {
            case 1: {
                // An empty result array counts as a denial and leads to the error toast below.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                    // Downloads go to Movies/Favido in public storage. If mkdirs returns false,
                    // nothing is enqueued and an error toast is shown. The file name is the last
                    // path segment of videoUrl. A URL with no path segment gives null, and new
                    // File then throws NullPointerException, shown as an error toast.
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + "/Favido");
                    if (!path.exists()) {
                        try {
                            if (path.mkdirs()) {
                                Log.i(logTag, "Creando directorio");
                                // Example: a videoUrl whose path is /v/clip.mp4 has the last
                                // segment clip.mp4, so the destination is Movies/Favido/clip.mp4
                                // in public storage. The request appears in the downloads UI and
                                // notifies when it completes.
                                request.setDestinationUri(Uri.fromFile(new File(path, Uri.parse(videoUrl).getLastPathSegment())));
                                request.setVisibleInDownloadsUi(true);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                downloadManager.enqueue(request);
                                ToastUtil.makeInfo(VideoViewerActivity.this, getString(R.string.downloading_video), Toast.LENGTH_LONG, true).show();
                            } else {
                                Log.e(logTag, "Error al crear el directorio dedescargas");
                                ToastUtil.makeError(VideoViewerActivity.this, "Error al crear el directorio de descargas", Toast.LENGTH_SHORT, true).show();
                            }
                        } catch (Exception e) {
                            Log.e(logTag, "Excepcion: " + e);
                            ToastUtil.makeError(this, "Error: " + e, Toast.LENGTH_LONG, true).show();
                        }
                    } else {
                        // The directory already exists, so the same request is built and enqueued
                        // without mkdirs. Any exception raised along the way becomes an error
                        // toast.
                        Log.i(logTag, "El directorio existe");
                        try {
                            request.setDestinationUri(Uri.fromFile(new File(path, Uri.parse(videoUrl).getLastPathSegment())));
                            request.setVisibleInDownloadsUi(true);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            downloadManager.enqueue(request);
                            ToastUtil.makeInfo(VideoViewerActivity.this, getResources().getString(R.string.downloading_video), Toast.LENGTH_LONG, true).show();
                        } catch (Exception e) {
                            Log.e(logTag, "Excepcion: " + e);
                            ToastUtil.makeError(this, "Error: " + e, Toast.LENGTH_LONG, true).show();
                        }
                    }
                } else {
                    // When permission is refused, a toast is shown and no download is enqueued.
                    ToastUtil.makeError(this, getString(R.string.permission_denied), Toast.LENGTH_LONG, true).show();
                }

                return;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.download_video:
                // With a loaded ad, the permission request waits for onAdClosed. Otherwise it is
                // made here. Both use request code 1.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    ActivityCompat.requestPermissions(VideoViewerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return true;
            case R.id.share_video_link:
                // Shares the address itself as plain text, not the video file.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_link)));
                return true;
            case R.id.video_copy_link:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip holds the address, with the share_video_link string as its label.
                ClipData clip = ClipData.newPlainText(getString(R.string.share_video_link), videoUrl);
                clipboard.setPrimaryClip(clip);
                ToastUtil.make(getBaseContext(), getString(R.string.copy_link_done), Toast.LENGTH_SHORT, true).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(logTag, "onPause()...");
        if (player != null)
            player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(logTag, "onResume()...");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(logTag, "onStart()...");
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.v(logTag, "onStop()...");
    }

    /**
     * Runs for every ACTION_DOWNLOAD_COMPLETE broadcast that arrives while it is registered. It
     * does not read the download id from the intent, so downloads that were not enqueued here also
     * show the toast.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtil.make(getBaseContext(), getString(R.string.download_completed), Toast.LENGTH_LONG, true).show();
        }
    };

}
