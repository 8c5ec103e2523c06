package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import androidx.annotation.Keep

/**
 * One line of a card order's receipt (title and value), handed to the success screen as JSON in its
 * route.
 */
@Keep
data class CardDoc(
    val title: String,
    val outcomingValue: String
)
