// Stand-in for the media player library's HTTP data source: a plain HttpURLConnection.
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpDataSourceFactory {
   public final String userAgent;
   public final Map<String, String> requestHeaders;
   public final int connectTimeoutMs, readTimeoutMs;
   public final boolean allowCrossProtocolRedirects;

   public HttpDataSourceFactory(String userAgent, Map<String, String> requestHeaders, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects) {
      this.userAgent = userAgent;
      this.requestHeaders = requestHeaders;
      this.connectTimeoutMs = connectTimeoutMs;
      this.readTimeoutMs = readTimeoutMs;
      this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
   }

   public InputStream open(Uri uri) throws IOException {
      // allowCrossProtocolRedirects is never read here, so a redirect between http and https is
      // not followed, unlike the library's HTTP source with the flag set.
      HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
      connection.setConnectTimeout(connectTimeoutMs);
      connection.setReadTimeout(readTimeoutMs);
      if (userAgent != null) {
         connection.setRequestProperty("User-Agent", userAgent);
      }
      for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
         connection.setRequestProperty(header.getKey(), header.getValue());
      }
      int code = connection.getResponseCode();
      if (code / 100 != 2) {
         connection.disconnect();
         throw new IOException("HTTP " + code + " for " + uri);
      }
      return connection.getInputStream();
   }
}
