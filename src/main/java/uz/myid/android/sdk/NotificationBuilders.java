/*
 * Creates a Notification.Builder tied to a context and a notification channel ID through the
 * platform constructor.
 */
package uz.myid.android.sdk;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
