// Stand-in for Chucker's ChuckerInterceptor (com.github.chuckerteam.chucker:library, served by no registry here): records each OkHttp call into a ChuckerCollector and passes it on unchanged.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class ChuckerInterceptor private constructor(builder: Builder) : Interceptor {

    private val collector: ChuckerCollector = builder.collector ?: ChuckerCollector(builder.context)
    private val maxContentLength: Long = builder.maxContentLength
    private val headersToRedact: Set<String> = builder.headersToRedact.map { it.lowercase() }.toSet()
    private val alwaysReadResponseBody: Boolean = builder.alwaysReadResponseBody

    constructor(context: Context) : this(Builder(context))

    private fun Headers.redacted(): List<Pair<String, String>> =
        map { (name, value) -> name to if (name.lowercase() in headersToRedact) "**" else value }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body?.let { body ->
            if (body.isDuplex() || body.isOneShot()) null else try {
                val buffer = Buffer()
                body.writeTo(buffer)
                val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                buffer.readString(minOf(buffer.size, maxContentLength), charset)
            } catch (e: IOException) {
                null
            }
        }
        val transaction = HttpTransaction(
            requestDate = System.currentTimeMillis(),
            method = request.method,
            url = request.url.toString(),
            requestHeaders = request.headers.redacted(),
            requestBody = requestBody,
        )
        collector.onRequestSent(transaction)

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            transaction.error = e.toString()
            throw e
        }
        transaction.tookMs = (System.nanoTime() - start) / 1_000_000
        transaction.responseCode = response.code
        transaction.responseMessage = response.message
        transaction.responseHeaders = response.headers.redacted()
        // Without alwaysReadResponseBody this stub records no response body at all, unlike
        // Chucker, which also captures the body as the app reads it. Here the body is read as raw
        // bytes, with no decoding of a gzip Content-Encoding, which Chucker does undo before
        // showing the body.
        if (alwaysReadResponseBody) {
            transaction.responseBody = try {
                val peeked = response.peekBody(maxContentLength)
                val charset: Charset = peeked.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                peeked.source().readString(charset)
            } catch (e: IOException) {
                null
            }
        }
        return response
    }

    class Builder(internal val context: Context) {
        internal var collector: ChuckerCollector? = null
        internal var maxContentLength: Long = 250_000L
        internal var headersToRedact: Set<String> = emptySet()
        internal var alwaysReadResponseBody: Boolean = false

        fun collector(collector: ChuckerCollector): Builder = apply { this.collector = collector }

        fun maxContentLength(length: Long): Builder = apply { this.maxContentLength = maxOf(length, 0L) }

        fun redactHeaders(headerNames: Iterable<String>): Builder =
            apply { this.headersToRedact = headersToRedact + headerNames }

        fun redactHeaders(vararg headerNames: String): Builder = redactHeaders(headerNames.asIterable())

        fun alwaysReadResponseBody(enable: Boolean): Builder = apply { this.alwaysReadResponseBody = enable }

        fun build(): ChuckerInterceptor = ChuckerInterceptor(this)
    }
}
