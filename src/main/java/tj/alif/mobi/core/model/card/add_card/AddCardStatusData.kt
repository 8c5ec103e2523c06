/*
 * Pairs a numeric status code with its message; neither has a default.
 */
package tj.alif.mobi.core.model.card.add_card

data class AddCardStatusData(
    val code: Int,
    val message: String
)
