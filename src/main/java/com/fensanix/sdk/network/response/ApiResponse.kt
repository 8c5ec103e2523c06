package com.fensanix.sdk.network.response

import com.squareup.moshi.Moshi

/** The outcome of one SDK call: the body and headers, or the server's error. */
sealed class ApiResponse<out T> {
    class Success<T>(val body: T?, val headers: Map<String, List<String>>) : ApiResponse<T>()
    class Error(val code: Int, val message: String?) : ApiResponse<Nothing>()

    /** Turns a response into an [ApiResponse]; an error's message is read from its JSON body's "message". */
    class Factory(private val moshi: Moshi) {
        fun <T> create(response: retrofit2.Response<T>): ApiResponse<T> =
            if (response.isSuccessful) {
                Success(response.body(), response.headers().toMultimap())
            } else {
                val text = response.errorBody()?.string()
                val message = runCatching { moshi.adapter(Map::class.java).fromJson(text!!)?.get("message") as String? }.getOrNull()
                Error(response.code(), message ?: text)
            }

        fun error(e: Throwable): ApiResponse<Nothing> = Error(-1, e.message)
    }
}
