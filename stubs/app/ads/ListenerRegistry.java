// Stand-in for the media player library's listener set: a notification sent to one listener.
package app.ads;

public final class ListenerRegistry {
   public interface Notification {
      void invoke(Object listener);
   }
}
