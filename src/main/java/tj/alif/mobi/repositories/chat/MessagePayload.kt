/*
 * Groups five nullable sub-payloads; only textMessagePayload and paginationPayload are public, but
 * all five take part in the generated equals and hashCode.
 */
package tj.alif.mobi.repositories.chat

data class MessagePayload(

    val textMessagePayload: TextMessagePayload?,
    private val closeConversationPayload: CloseConversationPayload?,
    private val rateConversationPayload: RateConversationPayload?,
    private val changeMessageStatusPayload: ChangeMessageStatusPayload?,
    val paginationPayload: PaginationPayload?,
)
