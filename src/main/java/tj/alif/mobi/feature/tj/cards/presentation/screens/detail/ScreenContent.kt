/*
 * Wraps the card details screen in a composable lambda, so a caller can pass the screen around as
 * a value and compose it later.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState

/**
 * Calling this composes nothing. Each time the returned lambda is composed, it passes the six
 * captured arguments unchanged and in order to CardDetailsRoute.CardDetailsScreenContent.
 */
fun cardDetailsScreenContent(
    cardPayload: CardPayload,
    viewModel: CardDetailsViewModel,
    defaultPrefs: SharedPreferences,
    fromMainScreen: Boolean,
    navigationDispatcher: (CardsDetailIntent) -> Unit,
    checkGooglePayStatus: (payToken: String, tokenStatus: TokenState, cardToken: String) -> Unit,
): @Composable () -> Unit = {
    CardDetailsRoute.CardDetailsScreenContent(
        cardPayload,
        viewModel,
        defaultPrefs,
        fromMainScreen,
        navigationDispatcher,
        checkGooglePayStatus,
    )
}
