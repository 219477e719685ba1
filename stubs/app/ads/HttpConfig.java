// Stand-in for the media player library's HTTP settings: the extra request headers.
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class HttpConfig {
   public static final Map<String, String> requestHeaders = new HashMap<>();
}
