/*
 * Shows an authorization-error card with an icon, the error text from the UI state and action
 * buttons. Reading uiState.value during composition makes the card recompose whenever that state
 * changes. The isChangePhone flag adds a title and a change-number button that dispatches
 * ChangePhoneNumber. The always-shown second button does not act directly: it opens a confirmation
 * dialog whose confirm action dispatches LogOut.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.changephone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * All actions leave this composable only as InstallmentIntent values passed to onEventDispatcher.
 */
@Composable
fun AuthorizeErrorState(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    // Local dialog flag that starts false and is set true only by the re-enter button. With
    // remember it survives recomposition but resets if the composable leaves composition.
    var showLogOutDialog by remember { mutableStateOf(false) }
    if (showLogOutDialog) {
        // Positional texts are title, message, confirm label and cancel label. Dismiss clears the
        // flag, while confirm only dispatches LogOut and leaves the flag unchanged.
        ConfirmAlertDialog(
            stringResource(id = R.string.menu_sign_out),
            stringResource(id = R.string.menu_sign_out_message),
            stringResource(id = R.string.reset_pin_exit),
            stringResource(id = R.string.cancel),
            onDismissClick = {
                showLogOutDialog = false
            },
            onConfirmClick = {
                onEventDispatcher.invoke(InstallmentIntent.LogOut)
            }
        )
    }
    // Modifier order sets the layout: the first padding is an outer 16dp side margin, then clip
    // and background draw the rounded card, and the last padding insets the content 16dp inside
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                AlifTheme.colors.surface500
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // RoundedCornerShape(50) means 50 percent corners, so the 56dp square background draws as
        // a circle.
        Box(
            Modifier
                .size(56.dp)
                .background(
                    AlifTheme.colors.special450,
                    RoundedCornerShape(50)
                ), contentAlignment = Alignment.Center
        ) {
            // The 32dp tinted icon sits centered in the 56dp circle, leaving a 12dp ring on each
            // side.
            Image(
                painterResource(id = R.drawable.ic_info_last),
                "successIcon",
                Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        }
        // When isChangePhone is false, only the icon, message and re-enter button remain. The same
        // flag gates the change-number button below.
        if (uiState.value.isChangePhone) {
            Text(
                text = stringResource(id = R.string.nasia_do_you_change_number),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
        }
        // This 8dp gap is kept even when the title is hidden, so the message then sits 8dp under
        // the icon.
        Spacer(Modifier.size(8.dp))
        // The error message is shown as given by the state, with no fallback text.
        Text(
            text = uiState.value.errorMessage,
            Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle3,
            )
        Spacer(Modifier.size(32.dp))
        if (uiState.value.isChangePhone) {
            DefaultButton(
                text = stringResource(id = R.string.nasia_change_number),
                hasLoading = false
            ) {
                // The number change is dispatched at once, with no confirmation step.
                onEventDispatcher.invoke(InstallmentIntent.ChangePhoneNumber)
            }
        }
        // This 8dp gap also stays when the change-number button is hidden, adding to the 32dp
        // above.
        Spacer(Modifier.size(8.dp))
        DefaultButton(
            text = stringResource(id = R.string.nasia_re_enter_old_number),
            hasLoading = false,
            textColor = AlifTheme.colors.primary500,
            backgroundColor = AlifTheme.colors.special450
        ) {
            // Sign-out goes through the dialog and is never dispatched from here directly.
            showLogOutDialog = true
        }
    }
}
