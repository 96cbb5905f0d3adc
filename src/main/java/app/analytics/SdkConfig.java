/*
 * Holds the SDK's process-wide settings in static fields: keys, channel, session timeout, client
 * and device ids, and an on/off flag per feature. AnalyticsSdk fills these during setup, and
 * feature checks go through isFeatureEnabled.
 */
package app.analytics;

import android.text.TextUtils;

import com.pgyer.pgyersdk.pgyerenum.Features;

import app.analytics.util.Logger;
import app.analytics.util.SdkUtils;
import app.analytics.util.Storage;

import java.util.List;

public class SdkConfig {
    public static long startTime;
    public static String apiKey = "";
    public static String frontendKey = "";
    public static String channel = "";
    /**
     * One slot per entry of Features.CODE_MAP, addressed by Features.getIndex(). A value of 1
     * means enabled; 0 is the default.
     */
    public static int[] featureFlags = new int[Features.CODE_MAP.size()];
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes.
     */
    public static long sessionTimeout = 5 * 60 * 1000;
    public static String clientId;
    public static String deviceId;

    public static void setStartTime(long time) {
        startTime = time;
    }

    public static void setApiKey(String apiKey) {
        SdkConfig.apiKey = apiKey;
    }

    /**
     * Only sets flags to 1. Nothing here turns a feature back off, and a repeated name just sets
     * the same slot again.
     */
    public static void enableFeatures(List<String> features) {
        for (String item : features) {
            Features feature = Features.getEnum(item);
            featureFlags[feature.getIndex()] = 1;
        }
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setFrontendKey(String frontendKey) {
        SdkConfig.frontendKey = frontendKey;
    }

    public static void setChannel(String channel) {
        SdkConfig.channel = channel;
    }

    public static boolean isFeatureEnabled(Features flag) {
        return featureFlags[flag.getIndex()] == 1;
    }

    public static void initClientId() {
        // The stored id is reused, so the client id stays the same across launches. A new one is
        // created and stored only when none exists. This needs Storage.init and
        // AnalyticsSdk.context set first.
        clientId = Storage.getString("key_name_clientID");
        if (TextUtils.isEmpty(clientId)) {
            String clientId = SdkUtils.createClientId(AnalyticsSdk.context);
            SdkConfig.clientId = clientId;
            Storage.putString("key_name_clientID", clientId);
        }
        Logger.log("clientID----000----->>>>" + clientId);
        // Unlike clientId, deviceId is recomputed on every call.
        SdkConfig.deviceId = SdkUtils.getDeviceId();
    }
}
