/*
 * Holds one observable flag, false at start, that says whether older history is loading.
 */
package com.fensanix.sdk.model.repository.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers

/** Whether older history is being loaded from the chat server. */
interface PaginationRepository {
    val isLoading: LiveData<Boolean>
    fun setLoading(loading: Boolean)
}

class PaginationRepositoryImpl(private val schedulers: Schedulers) : PaginationRepository {
    override val isLoading = MutableLiveData(false)
    /**
     * postValue lets any thread call this, but observers see the value later on the main thread,
     * and two quick calls may show only the last one.
     */
    override fun setLoading(loading: Boolean) = isLoading.postValue(loading)
}
