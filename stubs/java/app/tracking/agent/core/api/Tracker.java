// Stand-in for the tracking agent's Tracker (its SDK is on no registry here): init and start as
// App calls them. It collects and sends nothing.
package app.tracking.agent.core.api;

import android.content.Context;

public class Tracker {
    public static void init(Context c) {
    }

    public static void start() {
    }
}
