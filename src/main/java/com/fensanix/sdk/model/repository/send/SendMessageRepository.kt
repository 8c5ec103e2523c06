/*
 * Puts each client text into history at once, with a random local id and status "sending", and
 * queues the local ids in send order. Each id the server gives confirms the oldest queued message,
 * so pairing is right only when ids come back in send order.
 */
package com.fensanix.sdk.model.repository.send

import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.support.async.Schedulers
import java.util.UUID

/** The client's messages on their way: shown at once, numbered when the server names them (in the order sent). */
interface SendMessageRepository {
    fun add(text: String): HistoryMessage
    fun confirmNext(id: Long)
    fun clear()
}

class SendMessageRepositoryImpl(
    private val schedulers: Schedulers,
    private val profileRepository: ProfileRepository,
    private val historyRepository: HistoryRepository,
) : SendMessageRepository {
    private val waiting = java.util.concurrent.ConcurrentLinkedQueue<String>()

    override fun add(text: String): HistoryMessage {
        // from is the client's id, or an empty string while the server has not yet named the
        // client.
        val message = HistoryMessage(type = "text/plain", data = text, from = profileRepository.id.orEmpty(),
            localId = UUID.randomUUID().toString(), status = "sending")
        waiting.add(message.localId)
        historyRepository.add(message)
        return message
    }

    /**
     * With an empty queue the id is dropped. For example, after sending A then B, confirmNext(7)
     * pairs 7 with A, and confirmNext(8) pairs 8 with B.
     */
    override fun confirmNext(id: Long) { waiting.poll()?.let { historyRepository.confirm(it, id) } }

    override fun clear() = waiting.clear()
}
