/*
 * Handlers for each kind of frame from the chat server; each reads message.data, often
 * message.from, and updates repositories or storage. Session frames store the client's id and
 * session path. History frames ask for missing history, agent frames update agent details and
 * typing, and id and ack frames confirm sent messages. Content frames of every media type share
 * UserMessageDelegate, which adds them to history and, for agents' messages, handles reading,
 * unread counts and notifications.
 */
package com.fensanix.sdk.socket.handler.delegates

import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.socket.handler.SocketMessageDelegate
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.usecase.UpdatePushTokenUseCase
import javax.inject.Provider

/** atom/me.id: the server names the client; its push token and contacts follow. */
class AtomMeIdDelegate(
    private val profileRepository: ProfileRepository,
    private val updatePushTokenUseCaseProvider: Provider<UpdatePushTokenUseCase>,
    private val schedulers: Schedulers,
    private val contactFormRepository: ContactFormRepository,
) : SocketMessageDelegate {
    /**
     * The id is set first so that later content frames can tell the client's own messages apart.
     * The push token update runs on the io executor with a fresh use case from the provider, and
     * the contact form is sent if needed.
     */
    override fun handle(message: HistoryMessage) {
        profileRepository.setId(message.data)
        schedulers.io.execute { updatePushTokenUseCaseProvider.get().execute() }
        contactFormRepository.sendIfNeeded()
    }
}

/** atom/me.url.path: the client's session path, to resume with. */
class AtomMeUrlPathDelegate(private val storage: SharedStorage) : SocketMessageDelegate {
    /**
     * The endpoint provider builds the next socket address from this stored path, which resumes
     * the session.
     */
    override fun handle(message: HistoryMessage) { storage.path = message.data }
}

/** status/me.url.path: the server no longer knows the session path; the next connection starts anew. */
class StatusMeUrlPathDelegate(private val storage: SharedStorage) : SocketMessageDelegate {
    /**
     * With no path, the next endpoint is built from the site and widget ids instead.
     */
    override fun handle(message: HistoryMessage) { storage.path = null }
}

/** atom/me.history: the server's last message id; older messages than it are asked for. */
class AtomMeHistoryDelegate(
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val messageTransmitter: Transmitter,
) : SocketMessageDelegate {
    override fun handle(message: HistoryMessage) {
        // Data that is not a number is ignored, and the loading flag stays as it was.
        val last = message.data.toLongOrNull() ?: return
        // For example, a local last id of 120 and a server id of 150 turns loading on and sends
        // "120". Equal ids turn loading off and send nothing.
        val behind = historyRepository.lastMessageId < last
        paginationRepository.setLoading(behind)
        if (behind) messageTransmitter.sendMessage("atom/me.history", historyRepository.lastMessageId.toString())
    }
}

/** atom/user: an agent joins the chat. */
class AtomUserDelegate(private val agentRepository: AgentRepository) : SocketMessageDelegate {
    /**
     * Passes message.data as the agent id, with an unchanged record as the transform.
     */
    override fun handle(message: HistoryMessage) = agentRepository.update(message.data) { it }
}

/**
 * The agent is the frame's sender, and the data becomes their name.
 */
class AtomUserNameDelegate(private val agentRepository: AgentRepository) : SocketMessageDelegate {
    override fun handle(message: HistoryMessage) = agentRepository.update(message.from) { it.copy(name = message.data) }
}

/**
 * The agent is the frame's sender, and the data becomes their title.
 */
class AtomUserTitleDelegate(private val agentRepository: AgentRepository) : SocketMessageDelegate {
    override fun handle(message: HistoryMessage) = agentRepository.update(message.from) { it.copy(title = message.data) }
}

/**
 * The agent is the frame's sender, and the data becomes their photo.
 */
class AtomUserPhotoDelegate(private val agentRepository: AgentRepository) : SocketMessageDelegate {
    override fun handle(message: HistoryMessage) = agentRepository.update(message.from) { it.copy(photo = message.data) }
}

/**
 * Only the exact text "true" marks typing; any other value counts as stopped.
 */
class AtomUserTypingDelegate(private val typingRepository: TypingRepository) : SocketMessageDelegate {
    override fun handle(message: HistoryMessage) = typingRepository.setTyping(message.from, message.data == "true")
}

/** atom/message.id: the server's number for the client's message sent first of those waiting. */
class AtomMessageIdDelegate(
    private val historyRepository: HistoryRepository,
    private val sendMessageRepository: SendMessageRepository,
) : SocketMessageDelegate {
    /**
     * Non-numeric data is ignored. Each id confirms the oldest waiting message, so ids 31 then 32
     * go to the first and second messages sent.
     */
    override fun handle(message: HistoryMessage) { message.data.toLongOrNull()?.let(sendMessageRepository::confirmNext) }
}

/** atom/message.ack: the agent has seen the client's messages up to this id. */
class AtomMessageAckDelegate(private val historyRepository: HistoryRepository) : SocketMessageDelegate {
    /**
     * Non-numeric data is ignored; otherwise history marks the client's messages as seen up to
     * this id.
     */
    override fun handle(message: HistoryMessage) { message.data.toLongOrNull()?.let(historyRepository::markSeen) }
}

/** atom/chat.rate: the agent asks the client to rate the chat. */
class AtomRateDelegate(private val ratingRepository: RatingRepository) : SocketMessageDelegate {
    /**
     * Persists the asked flag and shows the rating form.
     */
    override fun handle(message: HistoryMessage) = ratingRepository.ask()
}

/** A frame of a kind this SDK doesn't know. */
class FallbackDelegate(private val unsupportedRepository: UnsupportedRepository) : SocketMessageDelegate {
    /**
     * Records the type; frames that failed to parse are dropped earlier and never reach here.
     */
    override fun handle(message: HistoryMessage) = unsupportedRepository.add(message.type)
}

/**
 * A message from a person (text or a file of some type): into the history; an agent's message ends their
 * typing, and, while the chat is not on screen, counts as unread and shows as a notification.
 */
abstract class UserMessageDelegate(
    private val chatStateRepository: ChatStateRepository,
    private val profileRepository: ProfileRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val typingRepository: TypingRepository,
    private val messageTransmitter: Transmitter,
    private val handler: PushMessageHandler,
    private val agentRepository: AgentRepository,
) : SocketMessageDelegate {
    /**
     * Set outside the constructor. It must be set before the first agent message arrives, or
     * handle throws UninitializedPropertyAccessException.
     */
    lateinit var storage: SharedStorage

    override fun handle(message: HistoryMessage) {
        // Added before the sender check, so the client's own messages echo into history too. Any
        // content frame also ends the loading indicator.
        historyRepository.add(message)
        paginationRepository.setLoading(false)
        // The client's own messages stop here, with no typing change, acknowledgement or unread
        // count.
        if (message.from == profileRepository.id) return
        typingRepository.setTyping(message.from, false)
        // On screen, the message is acknowledged and stored as read. Off screen, only ids above
        // the last read one count. For example, with 40 read, message 41 adds one unread and a
        // notification, while a replayed 39 does nothing.
        if (chatStateRepository.isVisible) {
            messageTransmitter.sendMessage("atom/message.ack", message.id.toString())
            storage.lastReadMessageId = message.id
        } else if (message.id > storage.lastReadMessageId) {
            chatStateRepository.addUnread()
            // The title is empty when the agent is unknown or has no name. The notification goes
            // through the push handler under the chat message push type, so it is shown like a
            // real push.
            val sender = agentRepository.agent(message.from)?.name?.takeIf { it.isNotEmpty() }
            handler.handle(com.fensanix.sdk.Jivo.PUSH_TYPE_MESSAGE, mapOf("title" to (sender ?: ""), "text" to message.data))
        }
    }
}

/**
 * These subclasses add no behaviour; each only gives a separate class for its own entry in the
 * delegate map.
 */
class TextPlainDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class ImageUniversalDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class ImageJpegDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class ImagePngDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class ImageGifDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class VideoUniversalDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class VideoMp4Delegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class AudioMpegDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class DocumentUniversalDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
class DocumentZipDelegate(a: ChatStateRepository, b: ProfileRepository, c: HistoryRepository, d: PaginationRepository, e: TypingRepository, f: Transmitter, g: PushMessageHandler, h: AgentRepository) : UserMessageDelegate(a, b, c, d, e, f, g, h)
