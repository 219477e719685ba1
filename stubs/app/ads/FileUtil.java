// Stand-in for the media player library's file helper.
package app.ads;

import android.content.Context;

import java.io.File;

public final class FileUtil {
   /** A folder of that name in the app's cache dir, made if missing. */
   public static File getCacheDirectory(Context context, String name) {
      File dir = new File(context.getCacheDir(), name);
      dir.mkdirs();
      return dir;
   }
}
