// Stand-in for the ads library's typed flag base: how a flag is read and written.
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class AdFlag extends Flag<Object> {
   public final int source;

   public AdFlag(int source, String key, Object defaultValue, Object unused) {
      super(key, defaultValue);
      this.source = source;
   }

   public abstract Object readFromPreferences(SharedPreferences preferences);

   public abstract Object readFromBundle(Bundle bundle);

   public abstract void writeToPreferences(SharedPreferences.Editor editor, Object value);

   public abstract Object readFromJson(JSONObject json);
}
