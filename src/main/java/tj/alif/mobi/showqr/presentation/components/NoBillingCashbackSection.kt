/*
 * Builds one animated cashback line from the UI state's rate, limit, amount, cashback and
 * visibility flag. The section is left out entirely when the rate is "0" or the limit is empty or
 * "0". Otherwise it shows either the rate with the limit, or the earned cashback amount once the
 * amount is payable and at least 500.
 */
package tj.alif.mobi.showqr.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState

@Composable
fun NoBillingCashbackSection(uiState: State<BmlUiState>) {
    val limit = uiState.value.limit
    val rate = uiState.value.rate
    val currencyName = stringResource(R.string.currency_uzs)
    // These are plain string comparisons, so values such as "0.0" or "00" still pass and show the
    // section.
    if (rate != "0" && limit != "" && limit != "0") {
        var cashBackText = stringResource(R.string.cashback) + ": " + rate + "%"
        // Shown instead of the rate once the amount qualifies for cashback
        val cashbackAmountText = stringResource(R.string.cashback) + ": " + uiState.value.cashback + " " + currencyName
        // The outer condition has already ruled out "0", so this branch is always taken.
        if (limit != "0") {
            // The amount is only parsed after the null/empty check succeeds. For example, amount
            // "700" with enablePay true shows the cashback amount, while amount "300" or enablePay
            // false shows the rate followed by the limit text.
            cashBackText = if (!(uiState.value.amount.isNotNullOrEmpty() && uiState.value.amount.toDouble() >= 500 && uiState.value.enablePay)) {
                cashBackText + ", " + stringResource(
                    R.string.payment_cashback_limit,
                    limit,
                    currencyName
                )
            } else {
                cashbackAmountText
            }
        }

        AnimatedVisibility(
            visible = uiState.value.visibleOfCashback,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
        ) {
            Text(
                text = cashBackText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body3,
            )
        }
    }
}
