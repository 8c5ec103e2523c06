package com.fensanix.sdk.socket.transmitter

import org.json.JSONObject

/** Sends frames to the chat server over the open socket. */
interface Transmitter {
    /** Sends one frame; false when no socket is open. */
    fun sendMessage(type: String, data: String, localId: String? = null): Boolean
    /** The open socket's sender, or null once it closes. */
    fun setSocket(sender: ((String) -> Boolean)?)
}

class DefaultTransmitter : Transmitter {
    @Volatile private var sender: ((String) -> Boolean)? = null

    override fun setSocket(sender: ((String) -> Boolean)?) { this.sender = sender }

    override fun sendMessage(type: String, data: String, localId: String?): Boolean {
        val frame = JSONObject().put("type", type).put("data", data)
        if (localId != null) frame.put("localId", localId)
        return sender?.invoke(frame.toString()) ?: false
    }
}
