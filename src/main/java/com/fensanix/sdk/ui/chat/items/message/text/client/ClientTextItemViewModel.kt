package com.fensanix.sdk.ui.chat.items.message.text.client

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** The client's text, with its state once the agent has seen it. */
class ClientTextItemViewModel(private val agentRepository: AgentRepository) : ChatItemViewModel {
    override fun text(entry: ChatEntry): CharSequence {
        val message = (entry as ChatEntry.Message).message
        return if (message.status == "seen") message.data + " \u2713\u2713" else message.data
    }
}
