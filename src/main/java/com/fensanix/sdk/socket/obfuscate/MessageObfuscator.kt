package com.fensanix.sdk.socket.obfuscate

import com.squareup.moshi.Moshi

/** Hides what the people wrote, and the contacts, before a frame is logged. */
class MessageObfuscator(moshi: Moshi) {
    private val adapter = moshi.adapter(Map::class.java)

    fun obfuscate(frame: String): String {
        val map = runCatching { adapter.fromJson(frame) }.getOrNull() ?: return frame
        val type = map["type"] as? String ?: return frame
        if (type.startsWith("atom/") && type != "atom/me.contacts") return frame
        @Suppress("UNCHECKED_CAST")
        return adapter.toJson((map as Map<String, Any?>) + ("data" to "***"))
    }
}
