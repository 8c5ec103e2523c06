/*
 * Reads the notification JSON extra from an intent and posts the parsed message to the event bus.
 */
package tj.alif.mobi.home

import android.content.Intent

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.push.PushNotificationMessages

internal suspend fun sendPushFromIntent(intent: Intent?) {
    if (intent != null) {
        // A null intent or a missing extra sends nothing.
        intent.getStringExtra("notification")?.let {
            val message = PushNotificationMessages().fromJson(it)
            EventBus.handlePush.send(message)
        }
    }
}
