package app.analytics.session;

import java.util.UUID;

import app.analytics.SdkConfig;
import app.analytics.util.Logger;

/** Holds the app's launch time and the current session, started once the keys are accepted. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public long launchTime;
    public String sessionId;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void setLaunchTime(long time) {
        launchTime = time;
    }

    /** Starts a session at the launch time. */
    public void init() {
        sessionId = UUID.randomUUID().toString();
        SdkConfig.setStartTime(launchTime);
        Logger.log("session " + sessionId + " started at " + launchTime);
    }
}
