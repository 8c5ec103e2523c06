/*
 * Collects message types in arrival order, duplicates kept, and publishes a copy of the whole list
 * after each add.
 */
package com.fensanix.sdk.model.repository.unsupported

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers

/** The kinds of message the server sent that this SDK can't show. */
interface UnsupportedRepository {
    val types: LiveData<List<String>>
    fun add(type: String)
}

class UnsupportedRepositoryImpl(private val schedulers: Schedulers) : UnsupportedRepository {
    private val list = java.util.concurrent.CopyOnWriteArrayList<String>()
    override val types = MutableLiveData<List<String>>(emptyList())
    /**
     * Each add posts a new snapshot; two quick adds may reach observers only as the final list.
     */
    override fun add(type: String) { list.add(type); types.postValue(list.toList()) }
}
