// Stand-in for the ads library's TrackMetadata: holds nothing here.
package app.ads;

public class TrackMetadata {
}
