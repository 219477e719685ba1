/*
 * Integer-typed config flag, created with type code 1, that reads its value from shared
 * preferences, a bundle or JSON and falls back to the stored default when a source lacks the key.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntegerFlag extends AdFlag {
   public IntegerFlag(String key, Integer value) {
      super(1, key, value, null);
   }

   @Override
   public final Object readFromPreferences(SharedPreferences preferences) {
      return preferences.getInt(this.key, (Integer)this.defaultValue);
   }

   @Override
   public final Object readFromBundle(Bundle bundle) {
      // The bundle key is the fixed prefix plus the flag key, and an empty flag key yields the
      // prefix alone. The same key is built again before the read.
      String flagKey = String.valueOf(this.key);
      if (flagKey.length() != 0) {
         flagKey = "com.google.android.gms.ads.flag.".concat(flagKey);
      } else {
         flagKey = "com.google.android.gms.ads.flag.";
      }

      if (bundle.containsKey(flagKey)) {
         flagKey = String.valueOf(this.key);
         if (flagKey.length() != 0) {
            flagKey = "com.google.android.gms.ads.flag.".concat(flagKey);
         } else {
            flagKey = "com.google.android.gms.ads.flag.";
         }

         return bundle.getInt(flagKey);
      } else {
         return (Integer)this.defaultValue;
      }
   }

   @Override
   public final void writeToPreferences(SharedPreferences.Editor editor, Object value) {
      editor.putInt(this.key, (Integer)value);
   }

   @Override
   public final Object readFromJson(JSONObject json) {
      // optInt returns the default when the key is missing or its value can't be read as a number.
      return json.optInt(this.key, ((Integer)this.defaultValue).intValue());
   }
}
