/*
 * Renders the footer of the initial transfer screen, showing either a full-width "next" button or
 * a keyboard type switcher depending on flags in the UI state. When the button is pressed, it
 * dispatches an analytics intent, hides the soft keyboard, then navigates to the final transfer
 * screen with a TransferArgModel built from the card BIN data in state. The section only reads
 * state; every change goes back to the caller through eventDispatcher.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.components.KeyboardTypeSwitcherItem
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * uiState.value is read during composition to pick the branch and again inside the click lambda,
 * so the navigation arguments use the state values current at the moment of the click.
 */
@Composable
fun TransferFooterSection(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator
) {
    // The controller can be null when no software keyboard is available, which is why hide() is
    // called with a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both flags must be true for the button. For example, nextButtonEnabled true with
    // showCardHolder false takes the else branch instead.
    if (uiState.value.nextButtonEnabled && uiState.value.showCardHolder) {
        // imePadding keeps the button above the on-screen keyboard while it is open.
        Column(
            modifier = Modifier
                .imePadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Inside this branch nextButtonEnabled is always true, so the button is always enabled
            // when it is shown.
            CompactFillWidthBtn(
                stringResource(R.string.next),
                uiState.value.nextButtonEnabled,
                16.dp,
                AlifTheme.typography.subtitle1,
                52.dp
            ) {
                eventDispatcher.invoke(
                    TransferInitialIntent.SendEventMixPanelForTransfer(
                        eventName = MixPanelEvents.P2P_NEXT_BUTTON_CARD,
                        key = "",
                        value = ""
                    )
                )
                // The keyboard is hidden before navigating so it does not stay open over the next
                // screen.
                keyboardController?.hide()
                // Missing BIN fields become empty strings, and the method is marked as CARD.
                // cardType is passed through as is and may be null.
                navController.navigate(
                    TransferFinalScreenDestination(
                        TransferArgModel(
                            uiState.value.cardBin?.cardHolderName ?: "",
                            uiState.value.cardNumber,
                            uiState.value.cardBin?.cardHolderName ?: "",
                            uiState.value.cardBin?.maskedNumber ?: "",
                            "",
                            // Falls back to UZS when the card BIN carries no currency
                            uiState.value.cardBin?.currency
                                ?: Currency.UZS.code,
                            false,
                            false,
                            SelectedMethod.CARD.type,
                            uiState.value.cardBin?.cardType,
                            uiState.value.cardBin?.gate ?: "",
                            bin = uiState.value.cardBin?.bin ?: "",
                            fullCardBin = uiState.value.fullCardBin,
                            destAddressMethod = uiState.value.destAddressMethod,
                            amount = uiState.value.amount
                        )
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    } else {
        // Reached when either flag above is false. If showSwitcher is also false, the footer
        // renders nothing.
        if (uiState.value.showSwitcher) {
            // Footer keyboard type switcher
            KeyboardTypeSwitcherItem(
                uiState = uiState,
                eventDispatcher = eventDispatcher
            )
        }
    }
}
