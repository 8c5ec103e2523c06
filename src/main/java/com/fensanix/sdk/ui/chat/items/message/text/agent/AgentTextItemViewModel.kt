/*
 * Builds the chat line for an agent's text message from two parts: the agent's name and the
 * message body.
 */
package com.fensanix.sdk.ui.chat.items.message.text.agent

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.items.nameOf
import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** An agent's text, after the agent's name. */
class AgentTextItemViewModel(private val agentRepository: AgentRepository) : ChatItemViewModel {
    override fun text(entry: ChatEntry): CharSequence {
        // An entry that is not a Message fails this cast and throws.
        val message = (entry as ChatEntry.Message).message
        // Empty parts are dropped before joining. A name "Support" and body "Hi" give "Support:
        // Hi"; an empty name gives just "Hi".
        return listOf(agentRepository.nameOf(message), message.data).filter { it.isNotEmpty() }.joinToString(": ")
    }
}
