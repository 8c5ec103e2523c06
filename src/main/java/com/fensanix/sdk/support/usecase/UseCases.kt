/*
 * Holds the SDK steps that reach past one repository: loading the widget config and storing its
 * hosts, sending the push token, loading history, and clearing the client's data. The config and
 * history loads run on the io executor, and the config load posts its callback to the ui executor.
 * The push token and clear steps run on the caller's thread.
 */
package com.fensanix.sdk.support.usecase

import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.api.SdkApi
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.network.response.ApiResponse
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.support.async.Schedulers

/** Loads the widget's config and keeps the hosts it names. */
class SdkConfigUseCase(
    private val sdkContext: SdkContext,
    private val schedulers: Schedulers,
    private val storage: SharedStorage,
    private val sdkApi: SdkApi,
    private val jivoWebSocketService: JivoWebSocketService,
    private val uploadRepository: UploadRepository,
    private val ratingRepository: RatingRepository,
) {
    /**
     * Returns at once. The request runs on the io executor, and the callback that applies is
     * posted to the ui executor, so LoadConfigState receives it on the main thread.
     */
    fun execute(onSuccess: () -> Unit, onError: (String?) -> Unit) = schedulers.io.execute {
        when (val response = sdkApi.getConfig(sdkContext.widgetId)) {
            is ApiResponse.Success -> {
                // A success without a body fails here on the io thread, and then neither callback
                // runs.
                val config = checkNotNull(response.body)
                storage.widgetId = sdkContext.widgetId
                storage.siteId = config.siteId
                storage.host = config.chatserverHost
                storage.apiHost = config.apiHost
                uploadRepository.setHost(config.filesHost)
                ratingRepository.setSettings(config.rateSettings)
                // Posted only after the hosts and settings are stored, so code started by
                // onSuccess reads the new values.
                schedulers.ui.execute(onSuccess)
            }
            is ApiResponse.Error -> schedulers.ui.execute { onError(response.message) }
        }
    }
}

/** Sends the device's push token for the client to the chat, once per token. */
class UpdatePushTokenUseCase(
    private val sdkContext: SdkContext,
    private val schedulers: Schedulers,
    private val storage: SharedStorage,
    private val pushApi: PushApi,
    private val profileRepository: ProfileRepository,
) {
    /**
     * Does nothing while the token, the client id or the site id is missing, or when this token
     * was already sent.
     */
    fun execute() {
        val token = storage.pushToken ?: return
        val clientId = profileRepository.id ?: return
        val siteId = storage.siteId ?: return
        if (token == storage.sentPushToken) return
        val response = pushApi.setPushToken(siteId, clientId, mapOf("token" to token, "platform" to "android"))
        // The token is marked as sent only on success, so a failed send is tried again on the next
        // call. For example, once token A is sent, a repeat call with A stops at the check above,
        // while a new token B is sent.
        if (response is ApiResponse.Success) storage.sentPushToken = token
    }
}

/** Loads the client's history from the chat's API. */
class HistoryUseCase(
    private val sdkContext: SdkContext,
    private val schedulers: Schedulers,
    private val sdkApi: SdkApi,
    private val storage: SharedStorage,
    private val historyRepository: HistoryRepository,
) {
    fun execute() = schedulers.io.execute {
        // Skips the load when there is no site or client id; an error response adds nothing and
        // reports nothing.
        val siteId = storage.siteId ?: return@execute
        val clientId = storage.clientId ?: return@execute
        (sdkApi.getHistory(siteId, clientId) as? ApiResponse.Success)?.body?.forEach(historyRepository::add)
    }
}

/** Forgets the client: their session, messages, agents, contacts and pending texts. */
class ClearUseCase(
    private val sdkContext: SdkContext,
    private val storage: SharedStorage,
    private val agentRepository: AgentRepository,
    private val chatStateRepository: ChatStateRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val profileRepository: ProfileRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val uploadRepository: UploadRepository,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val ratingRepository: RatingRepository,
) {
    /**
     * Clears each repository and then the stored session last; pagination is only set to not
     * loading rather than cleared.
     */
    fun execute() {
        agentRepository.clear()
        chatStateRepository.clear()
        historyRepository.clear()
        paginationRepository.setLoading(false)
        profileRepository.clear()
        sendMessageRepository.clear()
        typingRepository.clear()
        uploadRepository.clear()
        pendingRepository.clear()
        contactFormRepository.clear()
        ratingRepository.clear()
        storage.clearSession()
    }
}
