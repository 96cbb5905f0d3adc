/*
 * Receives JPush SDK callbacks for the app. When the user opens a notification, MainActivity is
 * started with the notification's title and content copied into its extras. Results of tag, alias,
 * mobile-number and tag-check operations are first passed to the TagAliasOperatorHelper singleton
 * and then to the base class. Custom messages are logged and passed on to handleCustomMessage. The
 * other callbacks are overridden with empty bodies.
 */
package com.briveto.ft_home.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.briveto.ft_home.push.TagAliasOperatorHelper;
import com.briveto.ft_home.ui.activity.main.MainActivity;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Logged at error level, so the message shows under default log filters.
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);

        handleCustomMessage(context, customMessage);
    }

    public final void handleCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Any throwable raised while building or launching the intent is caught and ignored, so
        // the callback returns normally.
        try {
            Intent intent = new Intent(context, MainActivity.class);
            Bundle data = new Bundle();
            // Title and content are stored under the JPush extra-key strings rather than
            // app-specific names.
            data.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            data.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            intent.putExtras(data);
            // NEW_TASK is needed to start an Activity from a receiver context. CLEAR_TOP removes
            // any activities above an existing MainActivity, so that instance comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {

    }

    @Override
    public void onRegister(Context context, String registrationId) {

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the result before the base class, and the other three operator
        // callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Only the base class handles the notification-settings check.
        super.onNotificationSettingsCheck(context, isOn, source);

    }

}
