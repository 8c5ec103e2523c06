/*
 * Shows a payment confirmation as a modal bottom sheet: the amount with its currency, a scrolling
 * list of label and value rows, and a confirm button. ConfirmSalomBottomSheet wraps
 * ConfirmSalomPayment in a ModalBottomSheet, passes confirm taps through, and turns any dismissal
 * into cancelClick. The sheet is transparent and has no drag handle, so the inner Card draws the
 * rounded top and the background.
 */
package tj.alif.mobi.salom.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmSalomBottomSheet(
    amount: String,
    data: List<PaymentConfirmationData>,
    confirmClicked: () -> Unit,
    cancelClick: () -> Unit,
) {
    // Skipping the partial state makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Matches the Card's corner shape in ConfirmSalomPayment, so the sheet's clipping lines up
    // with the card's own rounded top.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // With zero insets the sheet adds no padding for system bars, so the card's bottom reaches the
    // screen edge.
    val windowInsets = WindowInsets(0, 0, 0, 0)

    // A swipe down, a scrim tap or back all report through onDismissRequest, so each one ends up
    // as cancelClick.
    ModalBottomSheet(
        onDismissRequest = { cancelClick() },
        sheetState = sheetState,
        shape = shape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { windowInsets }
    ) {
        // Confirming does not close the sheet here, so the caller must stop showing it.
        ConfirmSalomPayment(amount, data, { confirmClicked() })
    }
}

/**
 * Has no cancel path of its own, so it can be placed outside a sheet.
 */
@Composable
fun ConfirmSalomPayment(
    amount: String,
    data: List<PaymentConfirmationData>,
    confirmClicked: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            UiUtils.BottomSheetTopCenterLine()
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.payment_confirmation_title),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3
                )
                // A Spacer has no content, so its padding alone sets a 4dp gap.
                Spacer(modifier = Modifier.padding(top = 4.dp))
                // The amount string is shown unformatted, so "150.00" appears as "150.00" followed
                // by a space and the currency text.
                Text(
                    "$amount ${stringResource(R.string.currency_tjs)}",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.display3
                )
                Divider(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    color = AlifTheme.colors.special400
                )
                // With an empty data list, only the divider shows between the amount and the
                // button.
                LazyColumn {
                    items(data) { item ->
                        Column(
                            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                item.label,
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body3
                            )
                            Spacer(modifier = Modifier.padding(top = 4.dp))
                            // The value goes through toString, so its type decides how it looks.
                            Text(
                                item.value.toString(),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.subtitle3
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.padding(top = 20.dp))
                // A tap only calls confirmClicked, and the sheet stays open until the caller acts.
                DefaultButton(
                    text = stringResource(R.string.profile_email_confirm),
                    onClick = { confirmClicked() }
                )
            }
        }
    }
}
