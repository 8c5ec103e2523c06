/*
 * Leaves card details for the start-transfer screen, then logs an analytics event for entering the
 * transfer section from the card page.
 */
package tj.alif.mobi.cards.presentation.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.presentation.destinations.ContentCardDetailDestination
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents

internal class ToStartTransferScreenAction(
    private val navigation: DestinationsNavigator,
    private val eventDispatcher: (CardDetailsIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Removes the card detail destination itself (inclusive) and then pops back to the cards
        // list but keeps it (not inclusive), so the new screen is pushed above the list.
        navigation.popBackStack(ContentCardDetailDestination, true)
        navigation.popBackStack("cards_list_screen", false)
        navigation.navigate("start_transfer_screen")
        eventDispatcher(
            CardDetailsIntent.SendEventMixPanelForTransfer(
                eventName = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                value = MixPanelEventValues.P2P_CARD_PAGE
            )
        )
    }
}
