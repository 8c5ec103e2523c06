/*
 * Does the same back-stack trimming as the start-transfer action, but opens the transfer screen
 * with the shown card number and the shared transfer nav options, and logs the top-up value of the
 * analytics event.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.presentation.destinations.ContentCardDetailDestination
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents

internal class ToTransferScreenAction(
    private val navigation: DestinationsNavigator,
    private val uiState: State<CardDetailsUIState>,
    private val eventDispatcher: (CardDetailsIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigation.popBackStack(ContentCardDetailDestination, true)
        navigation.popBackStack("cards_list_screen", false)
        // The account query value is read from uiState when the action runs.
        // TransferNavOptionsAction makes the screen single-top and restores any state saved for
        // it.
        navigation.navigate(
            "transfer_initial_screen?account=${uiState.value.cardNUmber}&navigate=true",
            builder = TransferNavOptionsAction,
        )
        eventDispatcher(
            CardDetailsIntent.SendEventMixPanelForTransfer(
                eventName = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                value = MixPanelEventValues.P2P_CARD_PAGE_TOP_UP
            )
        )
    }
}
