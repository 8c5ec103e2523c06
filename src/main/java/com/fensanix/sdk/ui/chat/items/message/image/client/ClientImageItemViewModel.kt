/*
 * Turns a picture the client sent into chat text through the shared mediaText helper.
 */
package com.fensanix.sdk.ui.chat.items.message.image.client

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel
import com.fensanix.sdk.ui.chat.items.mediaText

/** A picture the client sent: its name. */
class ClientImageItemViewModel(private val agentRepository: AgentRepository, private val mediaRepository: MediaRepository) : ChatItemViewModel {
    /**
     * Only mediaRepository is passed; the injected agentRepository goes unused here.
     */
    override fun text(entry: ChatEntry): CharSequence = mediaText(entry, mediaRepository)
}
