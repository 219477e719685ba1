// Stand-in for the media player library's constants: the default read timeout in ms.
package app.ads;

public final class Constants {
   public static final int DEFAULT = 8000;
}
