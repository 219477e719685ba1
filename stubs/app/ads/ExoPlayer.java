// Stand-in for the media player library's player: reads its source off the main thread and reports ready or an error; it decodes and renders nothing.
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class ExoPlayer {
   public final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final ExecutorService loader = Executors.newSingleThreadExecutor();
   public MediaSource mediaSource;
   public Future<?> loading;
   public boolean playWhenReady;

   public ExoPlayer(Builder builder) {
   }

   public void setMediaSource(MediaSource mediaSource) {
      this.mediaSource = mediaSource;
   }

   public void addListener(Player.EventListener listener) {
      listeners.add(listener);
   }

   /** Play with a source set and none loading starts reading it. */
   public void setPlayWhenReady(boolean playWhenReady) {
      this.playWhenReady = playWhenReady;
      MediaSource source = mediaSource;
      if (playWhenReady && source != null && loading == null) {
         loading = loader.submit(() -> load(source));
      }
   }

   public void load(MediaSource source) {
      report(listener -> listener.onLoadingChanged(true));
      try {
         source.load();
         report(listener -> {
            listener.onLoadingChanged(false);
            listener.onPlayerStateChanged(playWhenReady, 3);
         });
      } catch (IOException | RuntimeException e) {
         report(listener -> listener.onPlayerError(new PlaybackException(e)));
      }
   }

   public void report(Consumer<Player.EventListener> event) {
      mainHandler.post(() -> listeners.forEach(event));
   }

   /**
    * The reset argument is ignored in this stub, so mediaSource stays set, unlike the media player
    * library, where stop(true) also clears the media.
    */
   public void stop(boolean reset) {
      if (loading != null) {
         loading.cancel(true);
      }
      loading = null;
   }

   public void release() {
      stop(true);
      listeners.clear();
      loader.shutdownNow();
   }

   public static class Builder {
      public boolean buildCalled;
      public RenderersFactory renderersFactory;

      public Builder(Context context) {
      }
   }
}
