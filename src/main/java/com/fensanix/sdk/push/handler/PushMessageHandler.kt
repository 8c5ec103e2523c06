package com.fensanix.sdk.push.handler

/** Shows one type of chat push. */
interface PushMessageDelegate {
    fun handle(data: Map<String, String>)
}

class PushMessageHandler(private val delegates: Map<String, PushMessageDelegate>) {
    /** False when no delegate takes pushes of [type]. */
    fun handle(type: String, data: Map<String, String>): Boolean {
        val delegate = delegates[type] ?: return false
        delegate.handle(data)
        return true
    }
}
