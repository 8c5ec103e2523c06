/*
 * Holds an HTTP response's parsed body, headers and status code, with equality and hashing over
 * all three.
 */
package uz.myid.android.sdk

import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode

internal data class MyIdHttpResponse(
    val data: Any?,
    val headers: Headers,
    val statusCode: HttpStatusCode,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyIdHttpResponse) return false

        if (data != other.data) return false
        if (headers != other.headers) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Null data hashes as 0, and each later field is folded in with the factor 31.
        var result = data?.hashCode() ?: 0
        result = 31 * result + headers.hashCode()
        result = 31 * result + statusCode.hashCode()
        return result
    }
}
