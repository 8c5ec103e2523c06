/*
 * Shows the closed-repayments error as a full-width row with its content centred, but only while
 * the state holds an error. Tapping the row calls the same callback that loads the next history
 * page, so the failed request can be made again.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.salom.presentation.uistates.ClosedRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.RepaymentsScreenUiState

class ClosedPaymentsErrorItem(
    private val state: RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>,
    private val onLoadNextCreditsHistory: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // When error is null nothing is drawn, so this item takes no space in the list.
        if (state.error != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable { onLoadNextCreditsHistory() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The error content sits inside the clickable row, so the whole padded row
                // responds to a tap, not only the content itself.
                ShowError(state.error)
            }
        }
    }
}
