/*
 * Keeps one shared instance that holds the Application given to init and follows activity
 * lifecycles to know which activity was resumed last. Other code, such as DeviceUtil, reads the
 * context from it, so init must run before that code does.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Holds the application context (filled by LibraryInit) and the activity in front. */
public class AppUtil implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static final AppUtil instance = new AppUtil();
    private Application app;
    private Activity top;

    public static AppUtil getInstance() {
        return instance;
    }

    public void init(Application application) {
        // Unregistering from the previous Application stops a second init from leaving two
        // registrations, which would deliver every callback twice.
        if (app != null) app.unregisterActivityLifecycleCallbacks(this);
        app = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return app;
    }

    public Application getApp() {
        return app;
    }

    public Activity topActivity() {
        return top;
    }

    /**
     * Reads versionName from the given package. A package that cannot be found gives "".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The most recently resumed activity becomes top, even if another activity resumed before it
     * is still alive.
     */
    @Override public void onActivityResumed(Activity activity) { top = activity; }
    /**
     * Cleared only when the activity being destroyed is the current top. If B resumes over A and B
     * is then destroyed, top stays null until A resumes again.
     */
    @Override public void onActivityDestroyed(Activity activity) { if (top == activity) top = null; }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
