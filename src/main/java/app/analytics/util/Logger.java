/*
 * Sends the SDK's messages to logcat at debug level under one fixed tag.
 */
package app.analytics.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("PGY_AnalyticsSdkApi", message);
    }
}
