/*
 * Keeps texts typed while offline as one JSON array of strings in shared storage. add reads the
 * whole array, appends to it and rewrites it, and takeAll returns the list and empties the stored
 * value.
 */
package com.fensanix.sdk.model.repository.pending

import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Texts the client typed while the chat was offline, kept until they can be sent. */
interface PendingRepository {
    fun add(text: String)
    fun takeAll(): List<String>
    fun clear()
}

class PendingRepositoryImpl(private val schedulers: Schedulers, private val storage: SharedStorage, moshi: Moshi) : PendingRepository {
    private val adapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    /**
     * A missing stored value reads as an empty list. For example, with ["a"] stored, add("b")
     * writes ["a","b"].
     */
    private fun read() = storage.pendingMessages?.let { adapter.fromJson(it) }.orEmpty()

    @Synchronized override fun add(text: String) { storage.pendingMessages = adapter.toJson(read() + text) }
    /**
     * The read and the reset run under the same lock as add, so a concurrent add cannot slip in
     * between them.
     */
    @Synchronized override fun takeAll(): List<String> = read().also { storage.pendingMessages = null }
    override fun clear() { storage.pendingMessages = null }
}
