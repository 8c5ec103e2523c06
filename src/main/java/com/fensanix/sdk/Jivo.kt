package com.fensanix.sdk

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fensanix.sdk.support.builders.Config
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage

/**
 * The SDK's entry point for the host app: set up once from Application.onCreate with [init], then
 * styled with [setConfig]. It keeps the widget (channel) id, the client's contact info and the push
 * token in the SDK's own storage, shows the chat pushes it receives, and forgets the client's
 * session on [clear].
 */
@SuppressLint("StaticFieldLeak")
object Jivo {

    /** The push type the SDK's push handler takes; any other push is the host's. */
    const val PUSH_TYPE_MESSAGE = "JV_MESSAGE"

    private const val STORAGE_NAME = "fensanix_sdk_storage"
    private const val KEY_WIDGET_ID = "widget_id"
    private const val KEY_PUSH_TOKEN = "push_token"
    private const val KEY_CONTACT_NAME = "contact_name"
    private const val KEY_CONTACT_EMAIL = "contact_email"
    private const val KEY_CONTACT_PHONE = "contact_phone"
    private const val KEY_CONTACT_DESCRIPTION = "contact_description"
    private const val KEY_UNREAD = "unread_count"
    private const val NOTIFICATION_CHANNEL = "fensanix_sdk_chat"
    private const val NOTIFICATION_ID = 0x4a56

    private var appContext: Context? = null
    private var config: Config = Config.Builder().build()

    private val storage: SharedPreferences
        get() = checkNotNull(appContext) { "Jivo.init(context, widgetId) has not been called" }
            .getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)

    /** Ties the SDK to the app and to the chat widget [widgetId]. */
    @JvmStatic
    fun init(context: Context, widgetId: String) {
        require(widgetId.isNotBlank()) { "widgetId is empty" }
        appContext = context.applicationContext ?: context
        storage.edit().putString(KEY_WIDGET_ID, widgetId).apply()
    }

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    @JvmStatic
    fun getConfig(): Config = config

    /** The chat widget the SDK talks to, set by [init] or [changeChannelId]. */
    @JvmStatic
    fun getWidgetId(): String? = appContext?.let { storage.getString(KEY_WIDGET_ID, null) }

    /** Moves the chat to another widget (channel); a client's session stays with its widget. */
    @JvmStatic
    fun changeChannelId(channelId: String) {
        require(channelId.isNotBlank()) { "channelId is empty" }
        if (storage.getString(KEY_WIDGET_ID, null) != channelId) {
            storage.edit().putString(KEY_WIDGET_ID, channelId).remove(KEY_UNREAD).apply()
        }
    }

    @JvmStatic
    fun setContactInfo(contactInfo: ContactInfo) {
        storage.edit()
            .putString(KEY_CONTACT_NAME, contactInfo.name)
            .putString(KEY_CONTACT_EMAIL, contactInfo.email)
            .putString(KEY_CONTACT_PHONE, contactInfo.phone)
            .putString(KEY_CONTACT_DESCRIPTION, contactInfo.description)
            .apply()
    }

    @JvmStatic
    fun getContactInfo(): ContactInfo? {
        if (appContext == null) return null
        val s = storage
        if (!s.contains(KEY_CONTACT_PHONE) && !s.contains(KEY_CONTACT_NAME)) return null
        return ContactInfo(
            s.getString(KEY_CONTACT_NAME, null),
            s.getString(KEY_CONTACT_EMAIL, null),
            s.getString(KEY_CONTACT_PHONE, null),
            s.getString(KEY_CONTACT_DESCRIPTION, null),
        )
    }

    /** Keeps the app's push token, so the chat can push to this device. */
    @JvmStatic
    fun updatePushToken(token: String) {
        if (appContext == null) return
        storage.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    @JvmStatic
    fun getPushToken(): String? = appContext?.let { storage.getString(KEY_PUSH_TOKEN, null) }

    /** The chat messages pushed since the chat was last opened or cleared. */
    @JvmStatic
    fun getUnreadCount(): Int = appContext?.let { storage.getInt(KEY_UNREAD, 0) } ?: 0

    /**
     * Takes a push meant for the chat (type [PUSH_TYPE_MESSAGE]) and shows it as a notification;
     * returns false, touching nothing, for any other push or before [init].
     */
    @JvmStatic
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        val context = appContext ?: return false
        val data = message.data
        if (data["type"] != PUSH_TYPE_MESSAGE) return false

        val text = data["text"] ?: data["message"] ?: message.notification?.body.orEmpty()
        val title = data["title"] ?: data["sender"] ?: message.notification?.title.orEmpty()
        val unread = storage.getInt(KEY_UNREAD, 0) + 1
        storage.edit().putInt(KEY_UNREAD, unread).apply()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(NOTIFICATION_CHANNEL, "Chat", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setNumber(unread)
            .setAutoCancel(true)
            .setSmallIcon(
                if (config.notificationSmallIcon != 0) config.notificationSmallIcon
                else context.applicationInfo.icon
            )
        if (config.notificationColorIcon != 0) {
            builder.setColor(ContextCompat.getColor(context, config.notificationColorIcon))
        }
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            builder.setContentIntent(
                android.app.PendingIntent.getActivity(
                    context, NOTIFICATION_ID, launch,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        manager.notify(NOTIFICATION_ID, builder.build())
        return true
    }

    /**
     * Forgets the client's session: contact info, push token and unread count, and takes the chat
     * notification down. The widget id and config stay.
     */
    @JvmStatic
    fun clear() {
        val context = appContext ?: return
        storage.edit()
            .remove(KEY_CONTACT_NAME)
            .remove(KEY_CONTACT_EMAIL)
            .remove(KEY_CONTACT_PHONE)
            .remove(KEY_CONTACT_DESCRIPTION)
            .remove(KEY_PUSH_TOKEN)
            .remove(KEY_UNREAD)
            .apply()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(NOTIFICATION_ID)
    }
}
