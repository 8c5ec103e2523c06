/*
 * Turns a JSONObject into an OkHttp request body, either as UTF-8 JSON text or as a
 * gzip-compressed stream of the same text.
 */
package tj.alif.mobi.core.network.extensions

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import org.json.JSONObject

fun JSONObject.toJsonRequestBody(): RequestBody = this.toString()
    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

fun JSONObject.toZipRequestBody(): RequestBody {
    // No media type is given here, so content.contentType() is null and the compressed body also
    // carries no content type.
    val content = this.toString().toRequestBody()
    // Streams the body gzip-compressed; the compressed length is unknown up front
    return object : RequestBody() {
        override fun contentLength(): Long = -1

        override fun contentType(): MediaType? = content.contentType()

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            content.writeTo(gzipSink)
            // Closing the gzip sink writes the gzip trailer and also closes the sink OkHttp passed
            // in.
            gzipSink.close()
        }
    }
}
