// Stand-in for the media player library's cache data source: files are read from disk, other URIs through HTTP into the cache folder.
package app.ads;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CacheDataSourceFactory {
   public final File cacheDir;
   public final HttpDataSourceFactory upstream;

   public CacheDataSourceFactory(Context context, File cacheDir, HttpDataSourceFactory upstream) {
      this.cacheDir = cacheDir;
      this.upstream = upstream;
   }

   public InputStream open(Uri uri) throws IOException {
      if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
         return new FileInputStream(uri.getPath());
      }
      // Unlike the library's cache source, which caches while streaming, this stub downloads the
      // whole resource before it can be read.
      File cached = new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
      if (!cached.exists()) {
         File part = new File(cacheDir, cached.getName() + ".part");
         try (InputStream in = upstream.open(uri)) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
         }
         if (!part.renameTo(cached)) {
            throw new IOException("Cannot cache " + uri);
         }
      }
      return new FileInputStream(cached);
   }
}
