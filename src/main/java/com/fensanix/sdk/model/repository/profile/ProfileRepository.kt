package com.fensanix.sdk.model.repository.profile

import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers

/** The client as the chat server knows them: the id it gave. */
interface ProfileRepository {
    val id: String?
    fun setId(id: String)
    fun clear()
}

class ProfileRepositoryImpl(private val schedulers: Schedulers, private val storage: SharedStorage) : ProfileRepository {
    override val id get() = storage.clientId
    override fun setId(id: String) { storage.clientId = id }
    override fun clear() { storage.clientId = null }
}
