/*
 * Shows a cashback hint under the payment form, built from the rate and limit strings in
 * PaymentUiState. Nothing is composed when the rate is the string "0". Otherwise visibleOfCashback
 * fades the text in and out, and the random-cashback flag picks a fixed range text over the
 * rate-and-limit text.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

@Composable
fun CashBackSection(
    uiState: PaymentUiState
) {
    // This compares strings, so only the exact text "0" hides the section.
    if (uiState.cashBackRate != "0") {
        var cashBackText = stringResource(id = R.string.cashback) + " " + uiState.cashBackRate + "%"
        // With rate "5" and limit "100000", the text becomes the cashback label, " 5%", then ", "
        // and the formatted limit with the provider currency, or an empty currency when there is
        // no provider.
        if (uiState.cashBackLimit != "0") {
            cashBackText += ", ${
                stringResource(
                    id = R.string.payment_cashback_limit,
                    uiState.cashBackLimit,
                    uiState.provider?.currency ?: ""
                )
            }"
        }
        // Fades only run while the rate is not "0", because otherwise this block is never
        // composed.
        AnimatedVisibility(
            visible = uiState.visibleOfCashback,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // In this branch the limit text built above is not used; the rate is followed by the
            // literal "-20-200%".
            if (uiState.isRandomCashBackEnable) {
                Text(
                    text = stringResource(id = R.string.cashback) + " " + uiState.cashBackRate + "-20-200%",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body3
                )
            } else {
                Text(
                    text = cashBackText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
