/*
 * Returns the contact form's text: one fixed prompt, the same for every entry.
 */
package com.fensanix.sdk.ui.chat.items.contacts

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** Asks for the client's contacts while the chat has none. */
class ContactFormItemViewModel(private val storage: SharedStorage, private val contactFormRepository: ContactFormRepository, private val agentRepository: AgentRepository) : ChatItemViewModel {
    /**
     * The entry is neither cast nor read, so any ChatEntry kind gets this prompt.
     */
    override fun text(entry: ChatEntry): CharSequence = "Leave your contacts so that we can answer you"
}
