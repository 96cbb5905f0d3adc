package com.briveto.ft_home.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/** The push tag helper: receives JPush's tag, alias and mobile-number results. */
public class TagAliasOperatorHelper {
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    private void log(String action, JPushMessage message) {
        Log.i("TagAliasOperatorHelper", action + " sequence " + message.getSequence() + " error " + message.getErrorCode());
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }
}
