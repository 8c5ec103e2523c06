/*
 * Draws the card details top bar: a column holding the app bar, titled from the card, whose back
 * action sends NavigateBack through the dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.components.CardDetailsAppBar
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

private class CardDetailsTopBarContent(
    private val card: CardPayload,
    private val navigationDispatcher: (CardsDetailIntent)->Unit,
    private val dirty: Int,
) {

    /**
     * The operator extension lets this be called as content inside an AnimatedVisibilityScope; the
     * receiver is never read.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title falls back from cardName to maskedNumber to an empty string.
            CardDetailsAppBar(
                cardName = card.cardName ?: card.maskedNumber ?: "",
                onBackClick = remember(navigationDispatcher) {
                    { navigationDispatcher(CardsDetailIntent.NavigateBack) }
                }
            )
        }
    }
}
