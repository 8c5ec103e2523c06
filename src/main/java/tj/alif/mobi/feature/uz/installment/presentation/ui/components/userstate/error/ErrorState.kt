/*
 * Shows the installment screen's error card, filling a fixed error title with the errorMessage
 * held in InstallmentUiState and offering a refresh button. A tap sends
 * InstallmentIntent.ReloadProfile through the dispatcher, and btnLoading sets the button to
 * loading and disabled together.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
internal fun ErrorState(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    // Reading uiState.value during composition subscribes this function to the State, so the
    // banner recomposes when errorMessage or btnLoading changes.
    FeedBackBanner(
        title = stringResource(R.string.nasia_main_error),
        description = uiState.value.errorMessage,
        icon = R.drawable.ic_load_failed,
        buttonText = stringResource(R.string.update),
        isEnable = !uiState.value.btnLoading,
        isLoading = uiState.value.btnLoading,
        buttonIcon = R.drawable.ic_refresh_history_detail,
    ) { onEventDispatcher(InstallmentIntent.ReloadProfile) }
}
