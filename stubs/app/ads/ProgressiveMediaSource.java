// Stand-in for the media player library's progressive source: reads its URI through the data source chain.
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ProgressiveMediaSource implements MediaSource {
   public final Uri uri;
   public final CacheDataSourceFactory dataSourceFactory;

   public ProgressiveMediaSource(Uri uri, CacheDataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory, Object drm, Object loadPolicy) {
      this.uri = uri;
      this.dataSourceFactory = dataSourceFactory;
   }

   @Override
   public long load() throws IOException {
      long count = 0;
      byte[] buffer = new byte[8192];
      try (InputStream in = dataSourceFactory.open(uri)) {
         for (int n; (n = in.read(buffer)) != -1; ) {
            count += n;
         }
      }
      return count;
   }
}
