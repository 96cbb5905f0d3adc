// Stand-in for JPush's JPushMessageReceiver: the callbacks PushMessageReceiver overrides. A
// broadcast from JPushInterface (action RECEIVE_MESSAGE) carries a tag result or an opened
// notification, which onReceive hands to onTagOperatorResult or onNotifyMessageOpened.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * onReceive checks no action: an intent carrying both extras fires onTagOperatorResult and then
 * onNotifyMessageOpened, and none of the other callbacks, all with empty bodies, is ever reached
 * from it.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage tagResult = (JPushMessage) intent.getSerializableExtra(JPushMessage.EXTRA_TAG_RESULT);
        if (tagResult != null) onTagOperatorResult(context, tagResult);
        NotificationMessage opened = (NotificationMessage) intent.getSerializableExtra(NotificationMessage.EXTRA_OPENED);
        if (opened != null) onNotifyMessageOpened(context, opened);
    }

    public void onMessage(Context context, CustomMessage customMessage) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onRegister(Context context, String registrationId) {}

    public void onConnected(Context context, boolean isConnected) {}

    public void onCommandResult(Context context, CmdMessage cmdMessage) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}
}
