/*
 * Renders the banner shown when the user's information must be corrected. It has a fixed title
 * asking the user to update their details, the fix reason from the UI state as its description,
 * and a resend button. Tapping the button dispatches InstallmentIntent.Identification.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.fixed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.error.FeedBackBanner
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
internal fun FixedState(
    state: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
) {

    // btnLoading is read once and drives both button flags, so the button is disabled exactly
    // while it shows loading.
    val btnLoading = state.value.btnLoading
    FeedBackBanner(
        title = stringResource(R.string.nasia_update_information_and_try_again),
        description = state.value.fixReasonText,
        icon = R.drawable.ic_return,
        iconBackgroundColor = AlifTheme.colors.notification,
        iconColor = AlifTheme.colors.note,
        buttonText = stringResource(R.string.send_again),
        isEnable = !btnLoading,
        isLoading = btnLoading,
        buttonIcon = 0
    ) {
        onEventDispatcher(InstallmentIntent.Identification)
    }
}
