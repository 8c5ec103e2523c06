package com.fensanix.sdk.support.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.fensanix.sdk.network.resource.Resource

/** What to do as a resource loads: [progress] while it loads, then [result] or [error]. */
class ResourceCallbacks<T> {
    internal var progress: (Boolean) -> Unit = {}
    internal var result: (T) -> Unit = {}
    internal var error: (String?) -> Unit = {}
    fun progress(block: (Boolean) -> Unit) { progress = block }
    fun result(block: (T) -> Unit) { result = block }
    fun error(block: (String?) -> Unit) { error = block }
}

/** Follows the resource without a screen to tie it to, until it has loaded or failed. */
fun <T> LiveData<Resource<T>>.loadSilentlyResource(setup: ResourceCallbacks<T>.() -> Unit) {
    val callbacks = ResourceCallbacks<T>().apply(setup)
    observeForever(object : Observer<Resource<T>> {
        override fun onChanged(value: Resource<T>) {
            callbacks.progress(value is Resource.Loading)
            when (value) {
                is Resource.Success -> callbacks.result(value.data)
                is Resource.Error -> callbacks.error(value.message)
                Resource.Loading -> return
            }
            removeObserver(this)
        }
    })
}

/** The file name of a Content-Disposition header (filename*= or filename=), or "" when it names none. */
fun String?.parseContentDisposition(): String {
    if (this == null) return ""
    Regex("filename\\*=(?:UTF-8'')?([^;]+)", RegexOption.IGNORE_CASE).find(this)?.let {
        return java.net.URLDecoder.decode(it.groupValues[1].trim('"', ' '), "UTF-8")
    }
    return Regex("filename=\"?([^\";]*)\"?", RegexOption.IGNORE_CASE).find(this)?.groupValues?.get(1)?.trim() ?: ""
}
