/*
 * Navigates to the card settings screen for the card on display, passing that card's id as the
 * screen argument.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.presentation.arguments.CardSettingsNavArgs
import tj.alif.mobi.cards.presentation.destinations.CardSettingsScreenDestination
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardDetailsUIState

internal class OpenCardSettingsAction(
    private val navigation: DestinationsNavigator,
    private val uiState: State<CardDetailsUIState>
) : () -> Unit {
    /**
     * The id is read from uiState.value when the action is invoked, not when it is built, so it
     * follows the latest state.
     */
    override fun invoke() {
        navigation.navigate(
            CardSettingsScreenDestination.invoke(
                CardSettingsNavArgs(uiState.value.cardId)
            )
        )
    }
}
