/*
 * Robolectric checks that IntegerFlag reads its value from SharedPreferences, a Bundle and JSON,
 * falling back to its default. They also check that the JsFlags constants carry the expected keys
 * and defaults.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {

    @Test
    public void integerFlagReadsPreferencesBundleAndJsonWithItsDefault() throws Exception {
        IntegerFlag flag = new IntegerFlag("gads:limit", 3);
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE);
        // Nothing has been written yet, so the key is missing and the default 3 comes back.
        assertEquals(3, flag.readFromPreferences(preferences));
        SharedPreferences.Editor editor = preferences.edit();
        flag.writeToPreferences(editor, 7);
        // commit writes synchronously, so the read that follows sees 7.
        editor.commit();
        assertEquals(7, flag.readFromPreferences(preferences));

        Bundle bundle = new Bundle();
        bundle.putInt("gads:limit", 5);
        // The bundle is read under a prefixed key. The bare key's 5 is ignored, and the default
        // comes back until the prefixed 9 is put.
        assertEquals(3, flag.readFromBundle(bundle));
        bundle.putInt("com.google.android.gms.ads.flag.gads:limit", 9);
        assertEquals(9, flag.readFromBundle(bundle));

        assertEquals(11, flag.readFromJson(new JSONObject("{\"gads:limit\": 11}")));
        // A non-integer JSON value yields the default instead of an exception.
        assertEquals(3, flag.readFromJson(new JSONObject("{\"gads:limit\": \"many\"}")));
    }

    @Test
    public void jsFlagsHaveTheirDefaults() {
        assertEquals("gads:js_flags:mf", JsFlags.jsFlagsEnabled.key);
        assertEquals(false, JsFlags.jsFlagsEnabled.defaultValue);
        assertEquals("gads:js_flags:update_interval", JsFlags.updateInterval.key);
        assertEquals(43200000L, (long) JsFlags.updateInterval.defaultValue);
    }
}
