/*
 * The static methods share one preferences file. init must run before any get or put, because they
 * use the prefs field it sets.
 */
package app.analytics.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own key-value store on SharedPreferences. */
public class Storage {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("analytics_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A key that was never stored gives null.
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
