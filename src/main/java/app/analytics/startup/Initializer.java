package app.analytics.startup;

import app.analytics.SdkConfig;
import app.analytics.session.SessionManager;
import app.analytics.util.Logger;

/** The SDK's last start step, run after the keys, channel, features and session are set. */
public class Initializer {
    public static boolean started;

    public static void start() {
        started = true;
        Logger.log("started, channel '" + SdkConfig.channel + "', session " + SessionManager.getInstance().sessionId);
    }
}
