// Stand-in for the tracking agent's Tracker (its SDK is on no registry here): init and start as
// App calls them. It keeps the application context and a started flag; it collects and sends nothing.
package app.tracking.agent.core.api;

import android.content.Context;

public class Tracker {
    public static Context context;
    public static boolean started;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void start() {
        started = context != null;
    }
}
