/*
 * Holds a response code, an optional message and an optional requisites payload.
 */
package tj.alif.mobi.repositories.card

import tj.alif.mobi.core.model.card.CardRequisitesPayload

data class CardRequisitesModel(

	val code: Int = 0,

	val message: String? = null,

	val payload: CardRequisitesPayload? = null
)
