// Stand-in for JPush's JPushInterface (the push service can't be reached here): the calls App and
// the push tag helper make. Registration needs JPush's server, so the registration id stays empty.
// Tag results go, as the real SDK sends them, to the app's JPushMessageReceiver declared in the
// manifest with the action RECEIVE_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** The tags last set for this device. */
    public static final Set<String> tags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Replaces the device's tags and reports the result, with the given sequence, to the receiver. */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        deliver(context, JPushMessage.EXTRA_TAG_RESULT, new JPushMessage(sequence, 0));
    }

    /** Hands a message to the app's JPushMessageReceiver, keyed by one of the EXTRA_ names. */
    public static void deliver(Context context, String extra, java.io.Serializable message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(extra, message));
    }
}
