package com.fensanix.sdk.socket.handler

import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator
import com.squareup.moshi.Moshi

/** Takes one kind of frame from the chat server. */
interface SocketMessageDelegate {
    fun handle(message: HistoryMessage)
}

/** Hands each frame to the delegate of its type ("image/png", else the delegate of all images), or to the fallback. */
class SocketMessageHandler(
    private val delegates: Map<String, SocketMessageDelegate>,
    private val fallbackDelegate: FallbackDelegate,
    moshi: Moshi,
    private val obfuscator: MessageObfuscator,
) {
    private val adapter = moshi.adapter(HistoryMessage::class.java)

    fun handle(frame: String, logger: Logger) {
        logger.log("<< " + obfuscator.obfuscate(frame))
        val message = runCatching { adapter.fromJson(frame) }.getOrNull() ?: return
        val delegate = delegates[message.type] ?: delegates[message.type.substringBefore('/') + "/*"] ?: fallbackDelegate
        delegate.handle(message)
    }
}
