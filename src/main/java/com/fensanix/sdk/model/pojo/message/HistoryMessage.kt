package com.fensanix.sdk.model.pojo.message

/**
 * A chat message as the chat server sends it: its type (a MIME type or an atom), its data, the sender and the
 * server's id. A client's message keeps its local id ([localId]) until the server names it; [status] is
 * "sending", "sent" or "seen".
 */
data class HistoryMessage(
    val id: Long = 0,
    val type: String = "text/plain",
    val data: String = "",
    val from: String = "",
    val to: String = "",
    val createdTs: Long = System.currentTimeMillis() / 1000,
    val localId: String? = null,
    val status: String? = null,
)
