// Stand-in for the media player library's media source: load reads all of its bytes.
package app.ads;

import java.io.IOException;

public interface MediaSource {
   long load() throws IOException;
}
