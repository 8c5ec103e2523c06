/*
 * Keeps the unread count in SharedStorage, so it outlives the process, and mirrors each change in
 * the unread LiveData. Showing the chat resets the count to zero.
 */
package com.fensanix.sdk.model.repository.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers

/** Whether the chat screen is open and how many agent messages came while it was not. */
interface ChatStateRepository {
    val unread: LiveData<Int>
    val isVisible: Boolean
    fun setVisible(visible: Boolean)
    fun addUnread()
    fun clear()
}

class ChatStateRepositoryImpl(private val storage: SharedStorage, private val schedulers: Schedulers) : ChatStateRepository {
    /**
     * Starts from the stored count, so a count from before a restart shows at once.
     */
    override val unread = MutableLiveData(storage.unreadCount)
    @Volatile private var visible = false
    override val isVisible get() = visible

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        // Only showing the chat resets the count; hiding it leaves the count as it is.
        if (visible) { storage.unreadCount = 0; unread.postValue(0) }
    }

    override fun addUnread() {
        storage.unreadCount = storage.unreadCount + 1
        unread.postValue(storage.unreadCount)
    }

    override fun clear() { storage.unreadCount = 0; unread.postValue(0) }
}
