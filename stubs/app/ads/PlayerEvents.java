// Stand-in for the media player library's player events: its listener.
package app.ads;

public final class PlayerEvents {
   public interface Listener {
      void onEnabledChanged(boolean enabled);
   }
}
