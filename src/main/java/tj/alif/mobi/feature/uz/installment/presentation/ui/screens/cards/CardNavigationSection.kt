/*
 * Turns flags in the card screen's state into one-off UI actions: an error dialog, moving to the
 * add-card screen, and the success flow. Each flag is read from the shared CardUiState, and each
 * action reports back through the intent dispatcher. Each navigation sits in a LaunchedEffect
 * keyed on its flag, so it runs only when that flag's value changes and not on every
 * recomposition.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.AddCardInstallmentScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CardIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CardUiState

@Composable
fun CardNavigationSection(
    uiState: State<CardUiState>,
    onEventDispatcher: (CardIntent) -> Unit,
    navigator: DestinationsNavigator,

    ) {
    // The dialog stays on screen for as long as hasError is true. Dismissing it sends MakeDefault.
    // The remember keyed on the dispatcher keeps one lambda instance until the dispatcher changes.
    if (uiState.value.hasError) {
        InfoDialog(
            title = stringResource(R.string.nasia_main_error),
            description = uiState.value.errorMessage,
            confirmBtnText = stringResource(R.string.got_it),
            onDismissRequest = remember(onEventDispatcher) { { onEventDispatcher(CardIntent.MakeDefault) } }
        )
    }

    LaunchedEffect(uiState.value.navigateAddCard) {
        if (uiState.value.navigateAddCard) {
            navigator.navigate(AddCardInstallmentScreenDestination)
            // MakeDefault is sent right after navigating, so the state can drop the request before
            // the flag is read again.
            onEventDispatcher(CardIntent.MakeDefault)
        }
    }

    LaunchedEffect(uiState.value.isSuccess) {
        if (uiState.value.isSuccess) {
            // Pops every screen above the main installment screen while keeping that screen.
            // Pressing back from the success screen then returns to main. This effect sends no
            // MakeDefault.
            navigator.popBackStack(InstallmentMainScreenDestination, inclusive = false)
            navigator.navigate(IdentificationSuccessScreenDestination)
        }
    }

}
