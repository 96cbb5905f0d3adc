/*
 * Starts the analytics SDK once per process. Builder.start() records the launch time and
 * constructs AnalyticsSdk, whose constructor does all setup as a side effect into static state.
 * The setup order is fixed: storage, client id, key lookup and validation, channel, feature list,
 * then SessionManager.init() and Initializer.start(). Keys come from the Builder first and fall
 * back to manifest entries read through ManifestReader. The context, dispatcher and
 * pendingFeatures fields are static and public, so other classes can read them without holding an
 * instance.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pgyer.pgyersdk.pgyerenum.Features;

import app.analytics.constant.Constants;
import app.analytics.dispatch.Dispatcher;
import app.analytics.session.SessionManager;
import app.analytics.startup.Initializer;
import app.analytics.util.ManifestReader;
import app.analytics.util.SdkUtils;
import app.analytics.util.Storage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnalyticsSdk {
    /**
     * Set to true in the constructor before the keys are checked. So even a start() whose keys
     * fail validation makes later start() calls only log.
     */
    public static boolean initialized = false;
    public static Context context;
    public static Dispatcher dispatcher;
    /**
     * Holds features queued before start(). The constructor merges them into the builder's list,
     * skipping duplicates, and then clears this list.
     */
    public static List<String> pendingFeatures = new ArrayList<>();

    /**
     * Collects setup inputs. Only setContext is fluent, so apiKey, frontendKey and features are
     * assigned directly on the public fields; a key left null falls back to its manifest value.
     */
    public static class Builder {
        public Context context;
        public String apiKey;
        public String frontendKey;
        public List<String> features = new ArrayList<>();

        public static Context getContext(Builder builders) {
            return builders.context;
        }

        public static String getApiKey(Builder builders) {
            return builders.apiKey;
        }

        public static String getFrontendKey(Builder builders) {
            return builders.frontendKey;
        }

        public static List<String> getFeatures(Builder builders) {
            return builders.features;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The launch time is recorded before the constructor runs. Calling start() again after
         * initialization only logs and returns the same builder.
         */
        public Builder start() {
            if (!isInitialized()) {
                SessionManager.getInstance().setLaunchTime(new Date().getTime());
                new AnalyticsSdk(this);
            } else {
                Log.d("PGY_AnalyticsSdkApi", "The PgyerSDK has already been initialized");
            }
            return this;
        }
    }

    AnalyticsSdk(AnalyticsSdk.Builder builders) {
        // Storage.init must come before SdkConfig.initClientId, which reads and writes the stored
        // client id through Storage and uses the context set here.
        context = Builder.getContext(builders);
        Storage.init(context);
        initialized = true;
        SdkConfig.initClientId();
        // PGYER_API_KEY
        String mApiKey = Builder.getApiKey(builders);
        // Only a null builder key falls back to the manifest entry. An empty string does not, and
        // is left to isValidKey.
        if (mApiKey == null) {
            mApiKey = ManifestReader.getString("PGYER_API_KEY", context);
        } else {
            mApiKey = Builder.getApiKey(builders);
        }
        // On an invalid key, setup stops here with a toast. No keys, features or sessions are
        // configured.
        if (!SdkUtils.getInstance().isValidKey(mApiKey)) {
            Toast.makeText(context, "Apikey error，error code 100001", Toast.LENGTH_LONG).show();
            Log.d("PGY_AnalyticsSdkApi", "current user ApiKey fail，error code 100001，seek https://docs.example/sdk-errors");
            return;
        }

        // PGYER_FRONTJS_KEY
        String mFrontendKey = Builder.getFrontendKey(builders);
        if (mFrontendKey == null) {
            mFrontendKey = ManifestReader.getString("PGYER_FRONTJS_KEY", context);
        } else {
            mFrontendKey = Builder.getFrontendKey(builders);
        }
        if (!SdkUtils.getInstance().isValidKey(mFrontendKey)) {
            Toast.makeText(context, "token error，error code 100003", Toast.LENGTH_LONG).show();
            Log.d("PGY_AnalyticsSdkApi", "current user token fail，error code 100003，seek https://docs.example/sdk-errors");
            return;
        }
        // Keys are stored only after both have passed validation.
        SdkConfig.setApiKey(mApiKey);
        SdkConfig.setFrontendKey(mFrontendKey);

        // 从清单文件获取渠道名
        String channel = ManifestReader.getString("PGYER_CHALNNEL_KEY", context);
        // The channel is set only when the manifest entry is non-empty; otherwise SdkConfig keeps
        // its default.
        if (!TextUtils.isEmpty(channel)) {
            SdkConfig.setChannel(channel);
        }
        List<String> features = Builder.getFeatures(builders);
        // 更新检测
        boolean autoCheckUpdate = ManifestReader.getBoolean("PGYER_FEATURE_CHECK_UNPDATE", context);
        // The manifest flag adds the check-update feature unless the builder list already has it.
        if (autoCheckUpdate) {
            String checkUpdateFeature = Features.CHECK_UPDATE.getValue();
            if (!features.contains(checkUpdateFeature)) {
                features.add(checkUpdateFeature);
            }
        }

        // 功能配置
        if (pendingFeatures.size() > 0) {
            for (String pendingFeature : pendingFeatures) {
                if (!features.contains(pendingFeature)) {
                    features.add(pendingFeature);
                }
            }
        }
        // Cleared even when empty, so queued features are applied once.
        pendingFeatures.clear();
        // With no features, enableFeatures is skipped and every flag stays 0.
        if (features.size() > 0) {
            SdkConfig.enableFeatures(features);
        }
        // Session and startup work begin last, after keys and features are in SdkConfig.
        SessionManager.getInstance().init();
        Initializer.start();

    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getVersion() {
        return Constants.VERSION;
    }
}
