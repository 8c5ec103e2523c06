package com.fensanix.sdk.socket.endpoint

import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.storage.SharedStorage

/** Where the chat socket connects. */
interface SocketEndpointProvider {
    fun getEndpoint(): String
}

/** The chat server that the widget's config names, for the widget's site; a known client's path resumes its session. */
class DefaultSocketEndpointProvider(private val sdkContext: SdkContext, private val storage: SharedStorage) : SocketEndpointProvider {
    override fun getEndpoint(): String {
        val host = checkNotNull(storage.host) { "the widget's config is not loaded" }
        val scheme = if (host.startsWith("127.") || host.startsWith("localhost")) "ws" else "wss"
        val path = storage.path ?: "atom/${storage.siteId}:${sdkContext.widgetId}"
        return "$scheme://$host/sdk/$path"
    }
}
