/*
 * Draws the horizontal row of frequent payment accounts from PaymentAccountUiState and turns a tap
 * into intents sent through eventDispatcher. Five shimmer placeholders show while loadingFrequents
 * is true, account items once loaded, and an empty row when the list is empty.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.uz.payment.presentation.components.FrequentItem
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

@Composable
internal fun FrequentAccountSection(
    uiState: State<PaymentAccountUiState>,
    eventDispatcher: (PaymentAccountIntent) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Loading wins: while loadingFrequents is true, any accounts already in the list stay
        // hidden.
        if (uiState.value.loadingFrequents) {
            items(5, itemContent = ComposableSingletonsFrequentAccountSectionKt.lambda1)
        } else if (uiState.value.frequentAccounts.isNotEmpty()) {
            items(
                items = uiState.value.frequentAccounts,
            ) { account ->
                FrequentItem(
                    account,
                    {
                        // ShowKeyBoard is sent before AccountChanged, which carries the value
                        // FrequentItem hands its click callback.
                        eventDispatcher(PaymentAccountIntent.ShowKeyBoard)
                        eventDispatcher(PaymentAccountIntent.AccountChanged(it))
                    })
            }
        }
    }
}
