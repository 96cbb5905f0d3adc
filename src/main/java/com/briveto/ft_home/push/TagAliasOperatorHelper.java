/*
 * Sends JPush tag requests and logs JPush's operation results. Through one shared instance, push
 * forwards only set requests, using the sequence number the caller passes in. Each result callback
 * writes a log line with the operation kind, the request's sequence number and JPush's error code,
 * so results can be matched to their requests.
 */
package com.briveto.ft_home.push;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/** Push tags: sends a tag request to JPush and takes JPush's results. */
public class TagAliasOperatorHelper {
    /** Mode of a request that replaces the device's tags. */
    public static final int ACTION_SET = 2;
    /** Sequence number of the next request. */
    public static int requestCounter = 1;
    /**
     * Created when the class loads; getInstance always returns this instance.
     */
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public static class TagRequest {
        public int mode;
        public Set<String> tags;
        public boolean enabled;
    }

    public void push(Context context, int sequence, TagRequest request) {
        // A null request or any mode other than ACTION_SET is dropped without sending anything.
        if (request == null || request.mode != ACTION_SET) return;
        // The caller's sequence number is forwarded unchanged, so the result's getSequence matches
        // this request. requestCounter is not advanced here.
        JPushInterface.setTags(context, sequence, request.tags);
    }

    private void onResult(String kind, JPushMessage message) {
        // Results are only logged; a failing error code triggers no retry.
        Log.i("TagAliasOperatorHelper", kind + " " + message.getSequence() + " result " + message.getErrorCode());
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        onResult("tags", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        onResult("check tag", message);
    }

    /**
     * Alias and mobile number results are logged the same way, each under its own label.
     */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        onResult("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        onResult("mobile number", message);
    }
}
