package tj.alif.mobi.core.network.adapters

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken

/**
 * Lets API interfaces return Deferred<T> or Deferred<Response<T>>. The call is enqueued at once
 * and cancelling the Deferred cancels the call. Deferred<Response<T>> completes with every HTTP
 * reply; Deferred<T> completes with the body of a 2xx reply and fails with HttpException otherwise.
 *
 * With a context and preferences, a 401 reply while a session token is stored tells the app that
 * the session is over: the MOBI_LOG_OUT broadcast carries the server's message to the screen that
 * logs the user out.
 */
class CoroutineCallAdapterFactory(
    private val context: Context? = null,
    private val sharedPreferences: SharedPreferences? = null,
) : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create() = CoroutineCallAdapterFactory()
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (Deferred::class.java != getRawType(returnType)) return null
        check(returnType is ParameterizedType) {
            "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
        }
        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType) == Response::class.java) {
            check(responseType is ParameterizedType) {
                "Response must be parameterized as Response<Foo> or Response<out Foo>"
            }
            ResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyCallAdapter<Any>(responseType)
        }
    }

    private fun onReply(response: Response<*>) {
        if (response.code() != 401 || context == null || sharedPreferences == null) return
        if (sharedPreferences.authToken.isNullOrEmpty()) return
        val message = try {
            // The error body is buffered by Retrofit, so peeking leaves it readable for the caller.
            response.errorBody()?.source()?.peek()?.readUtf8()
                ?.let { JSONObject(it).optString("message") }
        } catch (e: Exception) {
            null
        }
        context.sendBroadcast(
            Intent("tj.alif.mobi.services.MOBI_LOG_OUT")
                .setPackage(context.packageName)
                .putExtra("message", if (message.isNullOrEmpty()) response.message() else message)
        )
    }

    private inner class BodyCallAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<T>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    onReply(response)
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    private inner class ResponseCallAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    onReply(response)
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
