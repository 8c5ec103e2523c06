/*
 * Creates a NotificationChannel from an ID, a user-visible name and an importance level, passing
 * all three straight to the platform constructor.
 */
package uz.myid.android.sdk;

import android.app.NotificationChannel;

public final class NotificationChannels {

    public static NotificationChannel create(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
