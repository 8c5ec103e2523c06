/*
 * Turns an agent's file message into chat text by handing the entry to the shared mediaText
 * helper.
 */
package com.fensanix.sdk.ui.chat.items.message.file.agent

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel
import com.fensanix.sdk.ui.chat.items.mediaText

/** An agent's file: the agent and the file's name. */
class AgentFileItemViewModel(private val agentRepository: AgentRepository, private val mediaRepository: MediaRepository) : ChatItemViewModel {
    /**
     * Unlike the client file item, this call passes agentRepository as well as mediaRepository.
     */
    override fun text(entry: ChatEntry): CharSequence = mediaText(entry, mediaRepository, agentRepository)
}
