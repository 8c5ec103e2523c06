/*
 * Converts a Retrofit response wrapping a list payload into a Kotlin Result, turning both HTTP
 * errors and body-level error codes into failures.
 */
package tj.alif.mobi.core.network.extensions

import retrofit2.Response
import tj.alif.mobi.networking.RemoteDataSourceResponse

fun <T : Any> performCommonRequestResult(result: Response<RemoteDataSourceResponse<List<T>>>): Result<List<T>> =
    if (result.isSuccessful) {
        // An HTTP success can still fail: a body whose code is not 200 becomes a failure carrying
        // the body's message, while a null body falls through to success.
        if (result.body() != null && result.body()!!.code != 200) {
            Result.failure(
                exception = Exception(
                    (result.body()!!.message)
                )
            )
        } else {
            // A missing body or a null payload yields an empty list, so a success never holds
            // null.
            Result.success(
                value =
                if (result.body()?.payload != null)
                    result.body()?.payload!!
                else listOf()
            )
        }
    } else {
        Result.failure(
            exception = Exception(result.message() ?: "Server error")
        )
    }
