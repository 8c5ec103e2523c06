/*
 * Stores the host's contact fields in SharedStorage and sends them to the chat as one
 * atom/me.contacts message. contactSent records a successful send and is reset when the info
 * changes or on clear. Sending waits until storage has a clientId, so sendIfNeeded has to be
 * called again once the client is known.
 */
package com.fensanix.sdk.model.repository.contacts

import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.builders.ContactInfo
import com.squareup.moshi.Moshi

/** The client's contact info: set by the host app, sent to the chat once the client is known. */
interface ContactFormRepository {
    val contactInfo: ContactInfo?
    fun setContactInfo(info: ContactInfo)
    /** Sends the contact info to the chat server unless it was sent already. */
    fun sendIfNeeded()
    fun clear()
}

class ContactFormRepositoryImpl(
    private val schedulers: Schedulers,
    private val storage: SharedStorage,
    private val moshi: Moshi,
    private val messageTransmitter: Transmitter,
) : ContactFormRepository {
    /**
     * Null only when all four stored fields are null; saving info with every field null therefore
     * reads back as null.
     */
    override val contactInfo: ContactInfo?
        get() = if (storage.contactPhone == null && storage.contactName == null && storage.contactEmail == null && storage.contactDescription == null) null
        else ContactInfo(storage.contactName, storage.contactEmail, storage.contactPhone, storage.contactDescription)

    override fun setContactInfo(info: ContactInfo) {
        // Info equal to the stored info leaves contactSent as it is, so it is not sent twice.
        if (info != contactInfo) storage.contactSent = false
        storage.contactName = info.name
        storage.contactEmail = info.email
        storage.contactPhone = info.phone
        storage.contactDescription = info.description
        sendIfNeeded()
    }

    override fun sendIfNeeded() {
        val info = contactInfo ?: return
        if (storage.contactSent || storage.clientId == null) return
        // Null fields are dropped: with only name and phone set, the JSON holds just "name" and
        // "phone".
        val data = moshi.adapter(Map::class.java).toJson(
            mapOf("name" to info.name, "email" to info.email, "phone" to info.phone, "description" to info.description).filterValues { it != null })
        // contactSent is set only when sendMessage returns true, so a failed send is tried again
        // on the next call.
        if (messageTransmitter.sendMessage("atom/me.contacts", data)) storage.contactSent = true
    }

    override fun clear() { storage.contactSent = false }
}
