/*
 * Runs a blocking call on the io executor and exposes its outcome as LiveData that starts at
 * Loading. A HeadResource reads only the response headers, passing them to a handler that builds
 * the value. The Builder collects the call and the handler, and build requires both.
 */
package com.fensanix.sdk.network.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.network.response.ApiResponse
import com.fensanix.sdk.support.async.Schedulers

/** A value being loaded: loading, loaded, or failed. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    class Success<T>(val data: T) : Resource<T>()
    class Error(val message: String?) : Resource<Nothing>()
}

/** A request whose answer is read from its headers alone (a HEAD request). */
class HeadResource<T> private constructor(
    private val schedulers: Schedulers,
    private val call: () -> ApiResponse<*>,
    private val handle: (Map<String, List<String>>) -> T,
) {
    /**
     * Every call starts a new request and returns a new LiveData. A thrown exception becomes error
     * code -1 with its message, codes 404 and 410 become success with empty headers so the handler
     * decides what a gone file means, and any other error becomes Resource.Error.
     */
    fun asLiveData(): LiveData<Resource<T>> {
        val data = MutableLiveData<Resource<T>>(Resource.Loading)
        schedulers.io.execute {
            data.postValue(
                when (val response = runCatching(call).getOrElse { ApiResponse.Error(-1, it.message) }) {
                    is ApiResponse.Success -> Resource.Success(handle(response.headers))
                    // a gone file answers without headers
                    is ApiResponse.Error -> if (response.code == 404 || response.code == 410) Resource.Success(handle(emptyMap()))
                    else Resource.Error(response.message)
                }
            )
        }
        return data
    }

    class Builder<T>(private val schedulers: Schedulers) {
        private var call: (() -> ApiResponse<*>)? = null
        private var handle: ((Map<String, List<String>>) -> T)? = null
        fun apiCall(call: () -> ApiResponse<*>) = apply { this.call = call }
        fun handleResponse(handle: (Map<String, List<String>>) -> T) = apply { this.handle = handle }
        /**
         * checkNotNull throws IllegalStateException if apiCall or handleResponse was never set.
         */
        fun build() = HeadResource(schedulers, checkNotNull(call), checkNotNull(handle))
    }
}
