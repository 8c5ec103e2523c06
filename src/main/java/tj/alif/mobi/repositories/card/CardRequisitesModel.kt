package tj.alif.mobi.repositories.card

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class CardRequisitesModel(

	val code: Int = 0,

	val message: String? = null,

	val payload: CardRequisitesPayload? = null
)
