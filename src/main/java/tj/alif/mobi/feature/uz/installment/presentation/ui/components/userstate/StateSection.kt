/*
 * Chooses which user-state panel of the installment screen to draw from the profile status in the
 * shared UI state. Each panel gets only the inputs it needs: the state holder, the intent
 * dispatcher and the navigator, in some combination. Because uiState.value is read during
 * composition, a change of status recomposes this section and swaps the panel.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.feature.uz.installment.data.source.local.InstallmentProfileStatus
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.azo.AzoState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.changephone.AuthorizeErrorState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.error.ErrorState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.fixed.FixedState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.loading.LoadingState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.noident.NoIdentifiedState
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.reviewed.ReviewState
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun StateSection(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
    navigator: DestinationsNavigator
) {

    // Statuses without a branch of their own fall to the empty else, so nothing is drawn for them.
    when (uiState.value.profileStatus) {
        InstallmentProfileStatus.LOADING -> {
            // Takes no arguments, so the loading panel neither reads state nor sends intents.
            LoadingState()
        }

        InstallmentProfileStatus.CHANGE_PHONE -> {
            AuthorizeErrorState(uiState, onEventDispatcher, navigator)
        }

        InstallmentProfileStatus.CREATED -> {
            // Here the navigator comes before the dispatcher, unlike the change-phone branch. The
            // two types differ, so swapping them fails to compile.
            NoIdentifiedState(uiState, navigator, onEventDispatcher)
        }

        InstallmentProfileStatus.ERROR -> {
            ErrorState(uiState, onEventDispatcher)
        }

        InstallmentProfileStatus.FIXED -> {
            FixedState(uiState, onEventDispatcher)
        }

        InstallmentProfileStatus.IDENTIFIED -> {
            AzoState(uiState = uiState, onEventDispatcher = onEventDispatcher, navigator = navigator)
        }

        InstallmentProfileStatus.REVIEWED -> {
            // Like the loading panel, it receives nothing from this section.
            ReviewState()
        }

        else -> {}
    }

}
