/*
 * Decompresses responses whose Content-Type is application/x-gzip and passes every other response
 * through unchanged.
 */
package tj.alif.mobi.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

class UnzippingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The comparison is exact, so a value carrying parameters, such as a charset, is not
        // unzipped.
        return if (response.header("Content-Type") == "application/x-gzip") unzip(response) else response
    }

    private fun unzip(response: Response): Response {
        if (response.body == null) {
            return response
        }
        val gzipSource = response.body?.source()
            ?.let { GzipSource(it) }
        // Content-Encoding and Content-Length describe the compressed bytes, so both are dropped,
        // and the new body's length -1 marks the decompressed size as unknown.
        val strippedHeaders = response.headers.newBuilder()
            .removeAll("Content-Encoding")
            .removeAll("Content-Length")
            .build()
        // The new body decompresses lazily as it is read. Content-Type stays application/x-gzip,
        // so the response is still labelled gzip though its body now yields plain bytes.
        return response.newBuilder()
            .headers(strippedHeaders)
            .body(
                RealResponseBody(
                    strippedHeaders["Content-Type"],
                    -1L,
                    gzipSource!!.buffer()
                )
            ).build()
    }
}
