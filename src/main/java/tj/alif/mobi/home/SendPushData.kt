/*
 * Parses a JSON push payload and posts the message to the event bus; null does nothing.
 */
package tj.alif.mobi.home

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.push.PushNotificationMessages

internal suspend fun sendPushData(data: String?) {
    if (data != null) {
        val message = PushNotificationMessages().fromJson(data)
        EventBus.handlePush.send(message)
    }
}
