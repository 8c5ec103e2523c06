// Stand-in for Chucker's ChuckerCollector (com.github.chuckerteam.chucker:library, served by no registry here): keeps the recorded HTTP transactions in memory.
package com.chuckerteam.chucker.api

import android.content.Context

/** One recorded request/response pair. */
data class HttpTransaction(
    val requestDate: Long,
    val method: String,
    val url: String,
    val requestHeaders: List<Pair<String, String>>,
    val requestBody: String?,
    var responseCode: Int? = null,
    var responseMessage: String? = null,
    var responseHeaders: List<Pair<String, String>> = emptyList(),
    var responseBody: String? = null,
    var tookMs: Long? = null,
    var error: String? = null,
)

/**
 * Collects the transactions the interceptors record. [showNotification] is kept; no notification
 * is posted by this stand-in.
 */
class ChuckerCollector @JvmOverloads constructor(
    context: Context,
    val showNotification: Boolean = true,
) {
    private val appContext: Context = context.applicationContext ?: context
    private val records = ArrayDeque<HttpTransaction>()

    internal fun onRequestSent(transaction: HttpTransaction) = synchronized(records) {
        records.addLast(transaction)
        while (records.size > MAX_TRANSACTIONS) records.removeFirst()
    }

    /** The recorded transactions, oldest first. */
    fun transactions(): List<HttpTransaction> = synchronized(records) { records.toList() }

    fun clear() = synchronized(records) { records.clear() }

    private companion object {
        const val MAX_TRANSACTIONS = 500
    }
}
