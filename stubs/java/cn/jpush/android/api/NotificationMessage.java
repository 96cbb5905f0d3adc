// Stand-in for JPush's NotificationMessage: the title and content of a notification.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public static final String EXTRA_OPENED = "cn.jpush.notification_opened";
    public String notificationTitle;
    public String notificationContent;

    public NotificationMessage(String notificationTitle, String notificationContent) {
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
    }
}
