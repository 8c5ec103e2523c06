package com.fensanix.sdk

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import com.fensanix.sdk.di.DaggerJivoSdkComponent
import com.fensanix.sdk.di.JivoSdkComponent
import com.fensanix.sdk.di.modules.SdkModule
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage

/**
 * The SDK's entry point for the host app: set up once from Application.onCreate with [init] (which makes the
 * SDK's graph), then styled with [setConfig]. The chat itself is [com.fensanix.sdk.ui.chat.JivoChatFragment].
 */
@SuppressLint("StaticFieldLeak")
object Jivo {

    /** The push type the SDK's push handler takes; any other push is the host's. */
    const val PUSH_TYPE_MESSAGE = "JV_MESSAGE"

    private var component: JivoSdkComponent? = null
    private var config: Config = Config.Builder().build()

    /** The SDK's graph; [init] must have run. */
    @JvmStatic
    fun component(): JivoSdkComponent = checkNotNull(component) { "Jivo.init(context, widgetId) has not been called" }

    /** Ties the SDK to the app and to the chat widget [widgetId]. */
    @JvmStatic
    fun init(context: Context, widgetId: String) {
        require(widgetId.isNotBlank()) { "widgetId is empty" }
        val graph = DaggerJivoSdkComponent.builder().sdkModule(SdkModule(context, widgetId)).build()
        component = graph
    }

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    @JvmStatic
    fun getConfig(): Config = config

    /** Moves the chat to another widget (channel); a client's session on the chat server belongs to its widget. */
    @JvmStatic
    fun changeChannelId(channelId: String) {
        require(channelId.isNotBlank()) { "channelId is empty" }
        val graph = component()
        graph.sdkContext().widgetId = channelId
        val storage = graph.storage()
        if (storage.widgetId != null && storage.widgetId != channelId) {
            storage.path = null
            storage.clientId = null
            storage.sentPushToken = null
        }
    }

    @JvmStatic
    fun setContactInfo(contactInfo: ContactInfo) = component().contactFormRepository().setContactInfo(contactInfo)

    /** Keeps the app's push token and sends it to the chat once the client is known. */
    @JvmStatic
    fun updatePushToken(token: String) {
        val graph = component ?: return
        graph.storage().pushToken = token
        val useCase = graph.updatePushTokenUseCaseProvider().get()
        Thread { useCase.execute() }.start()
    }

    @JvmStatic
    fun getPushToken(): String? = component?.storage()?.pushToken

    /** The chat messages pushed since the chat was last opened or cleared. */
    @JvmStatic
    fun getUnreadCount(): Int = component?.storage()?.unreadCount ?: 0

    /**
     * Takes a push meant for the chat (type [PUSH_TYPE_MESSAGE]) and shows it as a notification;
     * returns false, touching nothing, for any other push or before [init].
     */
    @JvmStatic
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        val graph = component ?: return false
        if (!graph.remoteMessageHandler().handleRemoteMessage(message)) return false
        graph.storage().unreadCount = graph.storage().unreadCount + 1
        return true
    }

    /** Forgets the client's session and takes the chat notification down; the widget and config stay. */
    @JvmStatic
    fun clear() {
        val graph = component ?: return
        graph.clearUseCaseProvider().get().execute()
        (graph.sdkContext().appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.cancel(TextMessageDelegate.ID)
    }
}
