/*
 * Signs outgoing write requests and checks a signature on selected responses, using HMAC-SHA256
 * under the key passed to the constructor. For POST, PUT and PATCH, and for DELETE to URLs
 * containing "vsps", the request body is hashed into a Request-Hash header. Responses whose URL
 * matches the route list but not the exclude list, and whose Content-Type is not gzip, go through
 * interceptXResponseHash. It compares the x-response-hash header with an HMAC of the first half of
 * the body and replaces the response with a synthetic 417 on mismatch. The companion holds the
 * stateless helpers and both lists.
 */
package tj.alif.mobi.core.network.interceptors

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.network.Networking

class ChecksumInterceptor(private val secretKey: String) : Interceptor {

    companion object {
        /**
         * Entries match by substring anywhere in the full URL, so short ones such as "/t/" or
         * "/card/" cover every URL that contains them.
         */
        private val xRespRouteList = listOf(
            "auth/in",
            "/auth/signup",
            "/auth/signin",
            "visaOrder/ability",
            "/auth/pin/reset",
            "/auth/password/reset",
            "/auth/password/reset",
            Networking.getProfileUrlPath("profile"),
            "/config/",
            "/accounts",
            "/accounts/t/",
            "/t/",
            "/accounts/balance",
            "/credits",
            "/credits/",
            "/credits/",
            "/deposits",
            "/deposits/details/",
            "/cards",
            "/cardsAndAccounts",
            "/card/",
            "/card/balances",
            "/card/binInfo/",
            "/card/add/binInfo/",
            "/card/details",
            "/card/requisites",
            "/cardsByPhone",
            "/card/shortcut/",
            "/card/balanceByPan/",
        )
        /**
         * A URL that matches both lists is not checked, because the exclusion wins.
         */
        private val xResponseExcludeList = listOf(
            "visaOrder/image/save", "visaOrder/images/send", "v1/card/requisites/file",
            "proxy", "/cards/config"
        )

        /**
         * Counts Unicode code points rather than UTF-16 chars, so a surrogate pair such as an
         * emoji counts as one symbol.
         */
        private fun countSymbols(input: String): Int {
            return input.codePointCount(0, input.length)
        }

        /**
         * Copies up to numSymbols code points from the start without splitting a surrogate pair.
         * For example, "aé😀b" with 3 gives "aé😀", which is four chars.
         */
        private fun extractSymbols(input: String, numSymbols: Int): String {
            var result = ""
            var index = 0
            for (i in 0 until numSymbols) {
                if (index >= input.length) break
                val codePoint = input.codePointAt(index)
                val symbol = Character.toChars(codePoint)
                result += String(symbol)
                index += Character.charCount(codePoint)
            }
            return result
        }

        /**
         * Key and data are encoded with the platform default charset (UTF-8 on Android). The
         * digest is written as lowercase hex, two digits per byte, so HmacSHA256 yields 64
         * characters.
         */
        fun calculateHmac(data: String, key: String, algorithm: String): String {
            val secretKeySpec = SecretKeySpec(key.toByteArray(), algorithm)
            val mac = Mac.getInstance(algorithm)
            mac.init(secretKeySpec)
            return mac.doFinal(data.toByteArray())
                .joinToString(separator = "") { "%02x".format(it) }
        }

        /**
         * Writing into a Buffer serializes the body exactly as it will be sent, and an absent body
         * hashes as the empty string.
         */
        private fun requestToString(requestBody: RequestBody?): String {
            if (requestBody == null) return ""
            val buffer = okio.Buffer()
            requestBody.writeTo(buffer)
            return buffer.readUtf8()
        }

        /**
         * bytes() reads and closes the original body, so the caller must rebuild the response from
         * the returned string.
         */
        private fun responseToString(response: ResponseBody): String =
            response.bytes().toResponseBody(response.contentType()).byteString().utf8()

        private fun shouldInterceptUrls(url: String): Boolean =
            xRespRouteList.any { url.contains(it) } && !shouldNotInterceptUrls(url)

        private fun shouldNotInterceptUrls(url: String): Boolean =
            xResponseExcludeList.any { url.contains(it) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request()
        val route = requestUrl.url.toString()

        // Signing needs a non-empty key. With an empty key, write requests take the else branch
        // and go out without Request-Hash.
        val request = if ((requestUrl.method == "POST" || requestUrl.method == "PUT" || requestUrl.method == "PATCH" || (requestUrl.method == "DELETE" && route.contains(
                "vsps"
            ))) && secretKey.isNotEmpty()
        ) {
            val computedRequestHash =
                calculateHmac(requestToString(requestUrl.body), secretKey, "HmacSHA256")
            val response = chain.proceed(
                request = requestUrl.newBuilder()
                    .header("Request-Hash", computedRequestHash)
                    .build()
            )
            // Gzip responses pass through unchecked, because their body is compressed bytes rather
            // than JSON text.
            if (shouldInterceptUrls(route) && response.header("Content-Type") != "application/x-gzip") interceptXResponseHash(
                response
            )
            else response
        } else {
            if (shouldInterceptUrls(route)) {
                val response = chain.proceed(requestUrl)
                if (response.header("Content-Type") != "application/x-gzip") interceptXResponseHash(
                    response
                )
                else response
            } else {
                chain.proceed(requestUrl)
            }
        }

        return request
    }

    private fun interceptXResponseHash(response: Response): Response {
        var returnResponse = response
        // Error responses are returned as they are, without a check.
        if (!response.isSuccessful) return response

        // A missing header defaults to an empty string, which never equals a 64-character hex
        // digest.
        val xResponseHash = response.header("x-response-hash", "")
        val responseStringBody = responseToString(response.body ?: return response)

        // Only bodies that parse as a JSON object with a non-null "payload" are checked. Invalid
        // JSON, a missing payload or a null payload skip the check, because runCatching turns any
        // parse failure into false.
        if (responseStringBody.isNotNullOrEmpty() && runCatching {
                JSONObject(responseStringBody).get("payload").toString() != "null"
            }.getOrDefault(false)
        ) {
            // The hash covers only the first half of the body's code points
            val hashStringBody = extractSymbols(responseStringBody, countSymbols(responseStringBody) / 2)
            val computedXResponseHash = calculateHmac(hashStringBody, secretKey, "HmacSHA256")

            // On mismatch the real body is dropped and replaced with a 417 JSON error, so callers
            // get an ordinary error response rather than an exception.
            if (computedXResponseHash.trim() != xResponseHash?.trim()){
                return response.newBuilder()
                    .code(417)
                    .message("Exception failed")
                    .body(
                        "{\"code\":417,\"message\":\"To whom am I talking with?\",\"payload\":\"null\"}".toByteArray()
                            .toResponseBody("application/json".toMediaType())
                    )
                    .addHeader("content-type", "application/json")
                    .build()
            }
        }

        // The original body was consumed by responseToString, so it is rebuilt from the string
        // with the original content type before it is returned.
        returnResponse = response.newBuilder()
            .body(responseStringBody.toByteArray().toResponseBody(response.body?.contentType()))
            .build()

        return returnResponse
    }

}
