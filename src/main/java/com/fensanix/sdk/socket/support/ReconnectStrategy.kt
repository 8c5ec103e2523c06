package com.fensanix.sdk.socket.support

/** How long to wait before connecting again. */
interface ReconnectStrategy {
    fun nextDelay(): Long
    fun reset()
}

/** 1 s, doubled after each failure, up to 30 s. */
class DefaultReconnectStrategy : ReconnectStrategy {
    private var attempts = 0
    override fun nextDelay(): Long = minOf(30_000L, 1_000L shl minOf(attempts++, 5))
    override fun reset() { attempts = 0 }
}
