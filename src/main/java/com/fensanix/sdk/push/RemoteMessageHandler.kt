package com.fensanix.sdk.push

import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.google.firebase.messaging.RemoteMessage

/** Takes the host's pushes: a chat push (by its "type") goes to its delegate; any other is left to the host. */
class RemoteMessageHandler(private val pushMessageHandler: PushMessageHandler, private val historyRepository: HistoryRepository) {
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        val type = message.data["type"] ?: return false
        val data = message.data.toMutableMap()
        message.notification?.let { n ->
            n.title?.let { data.putIfAbsent("title", it) }
            n.body?.let { data.putIfAbsent("text", it) }
        }
        return pushMessageHandler.handle(type, data)
    }
}
