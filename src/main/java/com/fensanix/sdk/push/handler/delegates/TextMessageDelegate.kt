/*
 * Turns a chat push's data map into a system notification on a high-importance channel. The
 * notification shows the sender as title and the full text, and opens the app's launch activity
 * when tapped. Each new push replaces the one shown before.
 */
package com.fensanix.sdk.push.handler.delegates

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.push.handler.PushMessageDelegate
import com.fensanix.sdk.support.async.Schedulers

/** A chat message pushed to the device: shown as a notification that opens the app. */
class TextMessageDelegate(private val context: SdkContext, private val schedulers: Schedulers) : PushMessageDelegate {
    override fun handle(data: Map<String, String>) {
        val app = context.appContext
        // The text falls back to "message" and the title to "sender", then to an empty string.
        val text = data["text"] ?: data["message"].orEmpty()
        val title = data["title"] ?: data["sender"].orEmpty()
        // Without a notification manager, the push is dropped without a notification.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating one with an existing id again does not
            // change that channel's importance, so calling this on each push is allowed.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Chat", NotificationManager.IMPORTANCE_HIGH))
        }
        val config = Jivo.getConfig()
        val builder = NotificationCompat.Builder(app, CHANNEL)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setSmallIcon(if (config.notificationSmallIcon != 0) config.notificationSmallIcon else app.applicationInfo.icon)
        if (config.notificationColorIcon != 0) builder.setColor(ContextCompat.getColor(app, config.notificationColorIcon))
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            // The same request code with FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes
            // it. FLAG_IMMUTABLE is required when targeting Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(app, ID, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // A fixed id means a new push replaces the shown notification instead of stacking.
        manager.notify(ID, builder.build())
    }

    companion object {
        const val CHANNEL = "fensanix_sdk_chat"
        const val ID = 0x4a56
    }
}
