package com.fensanix.sdk.model.storage

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own preferences: the client's session with the chat server, contact info and push token. */
class SharedStorage(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("fensanix_sdk_storage", Context.MODE_PRIVATE)

    private fun string(key: String) = prefs.getString(key, null)
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    var widgetId: String? get() = string("widget_id"); set(v) = put("widget_id", v)
    /** The chat server's host and the other hosts its config names. */
    var host: String? get() = string("host"); set(v) = put("host", v)
    var apiHost: String? get() = string("api_host"); set(v) = put("api_host", v)
    var filesHost: String? get() = string("files_host"); set(v) = put("files_host", v)
    var siteId: String? get() = string("site_id"); set(v) = put("site_id", v)
    /** The client's path on the chat server (its session), kept across connections. */
    var path: String? get() = string("path"); set(v) = put("path", v)
    var clientId: String? get() = string("client_id"); set(v) = put("client_id", v)
    var pushToken: String? get() = string("push_token"); set(v) = put("push_token", v)
    var sentPushToken: String? get() = string("sent_push_token"); set(v) = put("sent_push_token", v)
    var contactName: String? get() = string("contact_name"); set(v) = put("contact_name", v)
    var contactEmail: String? get() = string("contact_email"); set(v) = put("contact_email", v)
    var contactPhone: String? get() = string("contact_phone"); set(v) = put("contact_phone", v)
    var contactDescription: String? get() = string("contact_description"); set(v) = put("contact_description", v)
    var contactSent: Boolean get() = prefs.getBoolean("contact_sent", false); set(v) = prefs.edit().putBoolean("contact_sent", v).apply()
    var unreadCount: Int get() = prefs.getInt("unread_count", 0); set(v) = prefs.edit().putInt("unread_count", v).apply()
    var lastReadMessageId: Long get() = prefs.getLong("last_read", 0); set(v) = prefs.edit().putLong("last_read", v).apply()
    var pendingMessages: String? get() = string("pending"); set(v) = put("pending", v)
    var rateFormShown: Boolean get() = prefs.getBoolean("rate_form", false); set(v) = prefs.edit().putBoolean("rate_form", v).apply()

    /** Forgets the client's session and contact, keeping the widget and the server's hosts. */
    fun clearSession() {
        prefs.edit().apply {
            listOf("path", "client_id", "push_token", "sent_push_token", "contact_name", "contact_email", "contact_phone",
                "contact_description", "contact_sent", "unread_count", "last_read", "pending", "rate_form").forEach { remove(it) }
        }.apply()
    }
}
