/*
 * Shows the list of active installment purchases. On first composition it sends a switcher-state
 * intent through the dispatcher, then passes the shared state holder to ActiveCreditsContent,
 * which picks one of three displays. While loading, five placeholder rows appear; otherwise there
 * is one row per active credit, or an empty-state message.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import androidx.compose.ui.res.stringResource
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.EmptyScreen
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.ActiveCreditLoading
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditActiveItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditsUiState

@Composable
fun CreditsActiveScreen(
    navigator: DestinationsNavigator,
    uiState: State<CreditsUiState>,
    eventDispatcher: (CreditIntent) -> Unit
) {
    // Because it is keyed on Unit, the intent is sent once when the screen enters composition, not
    // on each recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        eventDispatcher.invoke(
            CreditIntent.ChangeSwitcherState(
                true,false
            )
        )
    }
    ActiveCreditsContent(
        navigator = navigator,
        uiState = uiState
    )
}


@Composable
fun ActiveCreditsContent(
    uiState: State<CreditsUiState>,
    navigator: DestinationsNavigator,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Loading is checked first, so placeholders replace any credits already held in state
        // until loading turns false.
        if (uiState.value.loading) {
            items(5) {
                ActiveCreditLoading()
            }
        } else if (uiState.value.activeCredits.isNotEmpty()) {
            // Each credit becomes one CreditActiveItem, given the same navigator this screen
            // received.
            items(uiState.value.activeCredits) { item ->
                CreditActiveItem(
                    installment = item,
                    navigator = navigator
                )
            }
        } else if (uiState.value.activeCredits.isEmpty()) {
            // This branch is reached only when not loading and the list is empty, so the message
            // shows as a single lazy item inside the padded column.
            item {
                EmptyScreen(stringResource(R.string.nasia_no_active_purchases))
            }
        }
    }
}
