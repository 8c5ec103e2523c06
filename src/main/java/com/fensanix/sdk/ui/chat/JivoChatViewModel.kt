/*
 * Builds the chat's rows from the repositories and sends the client's texts through the
 * transmitter. entries is a MediatorLiveData that rebuilds the whole row list whenever any source
 * changes. When the connection becomes connected, it first resends the texts held in the pending
 * repository. The fragment calls sendMessage from Send and setVisible from onStart and onStop.
 */
package com.fensanix.sdk.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.logger.LogsRepository
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.connection.ConnectionState
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.rating.RatingState
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.ui.chat.items.ChatEntry

/** The chat screen: its rows from the repositories, and the client's messages sent (or kept until online). */
class JivoChatViewModel(
    private val agentRepository: AgentRepository,
    private val profileRepository: ProfileRepository,
    private val connectionStateRepository: ConnectionStateRepository,
    private val chatStateRepository: ChatStateRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val messageTransmitter: Transmitter,
    private val logsRepository: LogsRepository,
    private val uploadRepository: UploadRepository,
    private val storage: SharedStorage,
    private val sdkContext: SdkContext,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val unsupportedRepository: UnsupportedRepository,
    private val ratingRepository: RatingRepository,
) : ViewModel() {

    val connectionState: LiveData<ConnectionState> get() = connectionStateRepository.state

    /**
     * MediatorLiveData listens to its sources only while it has an active observer, so the rows
     * and the pending resend update only while something observes entries.
     */
    val entries: LiveData<List<ChatEntry>> = MediatorLiveData<List<ChatEntry>>().apply {
        val update = { _: Any? -> value = build() }
        addSource(historyRepository.messages, update)
        addSource(typingRepository.typing, update)
        addSource(ratingRepository.state, update)
        addSource(unsupportedRepository.types, update)
        addSource(uploadRepository.files, update)
        addSource(agentRepository.agents, update)
        // Pending texts are sent before the rows are rebuilt, each time the state emits CONNECTED.
        addSource(connectionStateRepository.state) { state ->
            if (state == ConnectionState.CONNECTED) sendPending()
            value = build()
        }
    }

    /**
     * Rows come in a fixed order: welcome, messages, uploads, unsupported types, typing agents,
     * the contact form, the rating and, last, the offline notice.
     */
    private fun build(): List<ChatEntry> {
        val rows = mutableListOf<ChatEntry>()
        // A welcome message of 0 means none, as in Config, so no welcome row is added.
        Jivo.getConfig().welcomeMessage.takeIf { it != 0 }?.let { rows += ChatEntry.Welcome(sdkContext.appContext.getString(it)) }
        val me = profileRepository.id
        // A message counts as the client's when it comes from the profile id or carries a localId,
        // so a text just sent sits on the client's side whatever the profile id is.
        historyRepository.messages.value.orEmpty().forEach { rows += ChatEntry.Message(it, it.from == me || it.localId != null) }
        uploadRepository.files.value.orEmpty().forEach { rows += ChatEntry.Uploading(it) }
        unsupportedRepository.types.value.orEmpty().forEach { rows += ChatEntry.Unsupported(it) }
        typingRepository.typing.value.orEmpty().forEach { id ->
            rows += ChatEntry.Event((agentRepository.agent(id)?.name?.takeIf { it.isNotEmpty() } ?: "Agent") + " is typing…")
        }
        // The contact form is offered only when no contact info is set and at least one message
        // row exists.
        if (contactFormRepository.contactInfo == null && rows.any { it is ChatEntry.Message }) rows += ChatEntry.ContactForm
        ratingRepository.state.value?.takeIf { it != RatingState.Hidden }?.let { rows += ChatEntry.Rating(it) }
        if (connectionStateRepository.state.value == ConnectionState.DISCONNECTED || connectionStateRepository.state.value == ConnectionState.ERROR) rows += ChatEntry.Offline
        return rows
    }

    /** Sends a text; a blank one is refused (false). */
    fun sendMessage(text: String): Boolean {
        val message = text.trim()
        if (message.isEmpty()) return false
        // The text is added to the shown messages first, so it appears even when it cannot be sent
        // now.
        val shown = sendMessageRepository.add(message)
        // A false from the transmitter, meaning no open socket, keeps the text pending for the
        // next CONNECTED.
        if (!messageTransmitter.sendMessage("text/plain", message, shown.localId)) pendingRepository.add(message)
        return true
    }

    /**
     * takeAll empties the pending texts first, and each failed send puts its text back. With texts
     * A and B and the socket gone after A, only B stays pending. These resends carry no localId.
     */
    private fun sendPending() = pendingRepository.takeAll().forEach { text ->
        if (!messageTransmitter.sendMessage("text/plain", text)) pendingRepository.add(text)
    }

    fun setVisible(visible: Boolean) {
        sdkContext.isChatVisible = visible
        chatStateRepository.setVisible(visible)
    }
}
