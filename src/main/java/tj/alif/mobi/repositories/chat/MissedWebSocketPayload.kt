/*
 * Pairs missed conversations with online agents and defines data-class-style equals, hashCode and
 * toString over both lists.
 */
package tj.alif.mobi.repositories.chat

class MissedWebSocketPayload {

    private var conversationPayloads: List<ConversationPayload>? = null

    private var online_agents: List<User>? = null


    override fun equals(other: Any?): Boolean {

        // True for the same instance, or when both lists are equal element by element; two nulls
        // match.
        return if (this === other) true
        else if (other is MissedWebSocketPayload)
            this.conversationPayloads == other.conversationPayloads &&
                    this.online_agents == other.online_agents
        else false

    }

    override fun hashCode(): Int {

        var result = conversationPayloads?.hashCode() ?: 0
        // The result is 31 times the first hash plus the second; a null list contributes 0.
        result = result * 31 + (online_agents?.hashCode() ?: 0)
        return result

    }

    override fun toString(): String {

        return "MissedWebSocketPayload(conversationPayloads=$conversationPayloads, online_agents=$online_agents)"

    }

}
