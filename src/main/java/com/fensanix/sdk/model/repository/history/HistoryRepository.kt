/*
 * Holds the chat's messages in one list guarded by its own lock and posts a sorted copy to
 * messages after each change. Added messages pass through transformMessageIfNeed first. A server
 * id already in the list is dropped. A client's pending message, with id 0, is later matched by
 * its localId.
 */
package com.fensanix.sdk.model.repository.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.utils.transformMessageIfNeed

/** The chat's messages, in the order the server numbered them (a client's unsent messages last). */
interface HistoryRepository {
    val messages: LiveData<List<HistoryMessage>>
    val lastMessageId: Long
    fun add(message: HistoryMessage)
    /** The server named the client's message [localId]: it takes the server's [id]. */
    fun confirm(localId: String, id: Long)
    fun markSeen(id: Long)
    fun clear()
}

class HistoryRepositoryImpl(
    private val schedulers: Schedulers,
    private val storage: SharedStorage,
    private val profileRepository: ProfileRepository,
) : HistoryRepository {
    private val list = mutableListOf<HistoryMessage>()
    override val messages = MutableLiveData<List<HistoryMessage>>(emptyList())
    /**
     * 0 when the list is empty.
     */
    override val lastMessageId get() = synchronized(list) { list.maxOfOrNull { it.id } ?: 0 }

    /**
     * For example, ids 5, 0, 3 publish as 3, 5, 0. Messages with id 0 sort after all numbered ones
     * and keep their insert order, because the sort is stable.
     */
    private fun publish() = messages.postValue(list.sortedWith(compareBy<HistoryMessage> { it.id == 0L }.thenBy { it.id }))

    override fun add(message: HistoryMessage) {
        val shown = transformMessageIfNeed(message)
        synchronized(list) {
            // Messages with id 0 are never treated as duplicates.
            if (shown.id != 0L && list.any { it.id == shown.id }) return
            list.add(shown)
            publish()
        }
    }

    override fun confirm(localId: String, id: Long) {
        synchronized(list) {
            val i = list.indexOfFirst { it.localId == localId }
            // An unknown localId changes nothing and publishes nothing.
            if (i >= 0) { list[i] = list[i].copy(id = id, status = "sent"); publish() }
        }
    }

    override fun markSeen(id: Long) {
        synchronized(list) {
            // For example, markSeen(7) marks client messages with ids 1 to 7 as seen. Unconfirmed
            // messages (id 0) and higher ids keep their status.
            list.replaceAll { if (it.id in 1..id && it.localId != null) it.copy(status = "seen") else it }
            publish()
        }
    }

    override fun clear() {
        synchronized(list) { list.clear(); publish() }
    }
}
