// Stand-in for the ads library's PlaybackError: holds nothing here.
package app.ads;

public class PlaybackError {
}
