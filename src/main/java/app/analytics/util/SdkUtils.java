package app.analytics.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import app.analytics.AnalyticsSdk;
import app.analytics.Md5Util;

public class SdkUtils {
    private static final SdkUtils INSTANCE = new SdkUtils();

    public static SdkUtils getInstance() {
        return INSTANCE;
    }

    /** A key (API key or token) has the vendor's form: 32 lower-case hex digits. */
    public boolean isValidKey(String key) {
        return key != null && key.matches("[0-9a-f]{32}");
    }

    /** A new random client id, made once per install and kept in Storage by SdkConfig. */
    public static String createClientId(Context context) {
        return Md5Util.md5Hex(context.getPackageName() + UUID.randomUUID() + System.currentTimeMillis());
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(AnalyticsSdk.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
