/*
 * Renders the closed-credits tab from a shared CreditsUiState and reports tab selection through an
 * intent callback. On first composition it dispatches a switcher intent with closed set true, then
 * delegates drawing to ClosedCreditsContent. The content shows five loading placeholders while
 * loading is set, otherwise one row per closed credit, or a single empty-state row.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ClosedCreditEmpty
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.ActiveCreditLoading
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ClosedCreditItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditsUiState

@Composable
fun ClosedCreditsScreen(
    uiState: State<CreditsUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (CreditIntent) -> Unit,
) {
    // Keyed on Unit, so the intent fires once when the screen enters composition, not on each
    // recomposition triggered by state changes.
    LaunchedEffect(Unit) {
        eventDispatcher.invoke(
            CreditIntent.ChangeSwitcherState(
                active = false, closed = true
            )
        )
    }
    ClosedCreditsContent(uiState = uiState, navigator = navigator)
}

@Composable
fun ClosedCreditsContent(
    uiState: State<CreditsUiState>,
    navigator: DestinationsNavigator,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        when {
            // Loading takes priority: even if closed credits are already present, five placeholder
            // rows are shown while loading is true.
            uiState.value.loading -> {
                items(5) { ActiveCreditLoading() }
            }

            uiState.value.closedCredits.isNotEmpty() -> {
                val list = uiState.value.closedCredits
                // Keying rows by id keeps each row's state across list updates; duplicate ids
                // would make LazyColumn throw.
                items(list.size, key = { list[it].id }) { idx ->
                    val item = list[idx]
                    ClosedCreditItem(item)
                }
            }

            // Reached only when not loading and the list is empty, so it acts as the fallback
            // branch.
            uiState.value.closedCredits.isEmpty() -> {
                item { ClosedCreditEmpty() }
            }
        }
    }
}
