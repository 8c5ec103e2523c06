package com.fensanix.sdk.ui.chat.items.message.file.client

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.items.nameOf
import com.fensanix.sdk.model.repository.media.MediaItemState
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** A file the client sent: its name. */
class ClientFileItemViewModel(private val agentRepository: AgentRepository, private val mediaRepository: MediaRepository) : ChatItemViewModel {
    override fun text(entry: ChatEntry): CharSequence {
        val message = (entry as ChatEntry.Message).message
        val state = mediaRepository.getMediaItemState(message.data).value
        val name = when (state) {
            is MediaItemState.Success -> state.media.name
            MediaItemState.Expired -> "(expired)"
            else -> message.data.substringAfterLast('/')
        }
        return listOf(agentRepository.nameOf(message), name).filter { it.isNotEmpty() }.joinToString(": ")
    }
}
