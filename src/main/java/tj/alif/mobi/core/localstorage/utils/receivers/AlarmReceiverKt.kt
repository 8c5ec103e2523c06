/*
 * Builds and posts the reminder notification, and registers the channel it posts to.
 * sendReminderNotification is an extension on NotificationManager, and tapping the notification
 * opens HomeActivity with action "RamadanTimeOpen". On Android 8+ the builder only names a channel
 * id, so createNotificationsChannels must run before posting.
 */
@file:JvmName("AlarmReceiverKt")

package tj.alif.mobi.core.localstorage.utils.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import tj.alif.mobi.core.localstorage.R
import tj.alif.mobi.home.HomeActivity

fun NotificationManager.sendReminderNotification(
    applicationContext: Context,
    channelId: String,
    content: String,
    title: String,
    notificationId: Int
){

    val sdk = Build.VERSION.SDK_INT
    // On Android 12+ a PendingIntent must declare its mutability, and this one is never modified.
    val intentFlags = PendingIntent.FLAG_IMMUTABLE

    val intent = Intent(applicationContext, HomeActivity::class.java).apply {
        action = "RamadanTimeOpen"
    }

    // A fixed request code and an identical intent mean every reminder reuses one PendingIntent.
    val pendingIntent = PendingIntent.getActivity(
        applicationContext,
        1,
        intent,
        intentFlags
    )

    // The vibration pattern waits 0 ms, vibrates for 1000 ms, pauses for 500 ms, then vibrates for
    // 1000 ms. On Android 8+ the channel's settings govern sound and vibration instead.
    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setDefaults(NotificationCompat.DEFAULT_SOUND)
        .setContentTitle(title)
        .setContentText(content)
        .setOnlyAlertOnce(true)
        .setVibrate(longArrayOf(0, 1000, 500, 1000))
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setStyle(NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)

    builder.color = applicationContext.resources.getColor(R.color.Primary500)

    // Posting with an id already on screen updates that notification in place.
    notify(notificationId, builder.build())
}

internal fun createNotificationsChannels(
    context: Context,
    isRamadanTime: Boolean
){
    val channelId = if (isRamadanTime) "RAMADAN_TIME_ID" else "PRAY_TIME_ID"
    val channelName = if (isRamadanTime) "RAMADAN_TIME" else "PRAY_TIME"

    // Before Android O channels do not exist, and the builder ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        notificationManager?.createNotificationChannel(notificationChannel)
    }
}
