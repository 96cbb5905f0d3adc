/*
 * Each getter asks PackageManager for the application's meta-data Bundle again on every call, then
 * reads one key from it.
 */
package app.analytics.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the app's <application><meta-data> values; a missing key gives null or false. */
public class ManifestReader {
    private static Bundle metaData(Context context) {
        try {
            // metaData is null when the manifest declares no meta-data, which is why both getters
            // check for null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getString(String key, Context context) {
        Bundle data = metaData(context);
        Object value = data == null ? null : data.get(key);
        // A value that is not a string comes back as its toString form; for example, an integer 5
        // gives "5".
        return value == null ? null : value.toString();
    }

    public static boolean getBoolean(String key, Context context) {
        Bundle data = metaData(context);
        return data != null && data.getBoolean(key);
    }
}
