/*
 * Shows a centred progress spinner as a lazy-list item while the closed-repayments state reports
 * loading. Because it extends LazyItemScope, it can only be called inside an item block of a lazy
 * list.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.presentation.uistates.ClosedRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.RepaymentsScreenUiState

@Composable
fun LazyItemScope.ClosedPaymentsLoadingItem(
    state: RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>
) {
    // When isLoading() is false the item composes nothing, so it takes no space in the list.
    if (state.isLoading()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CircularProgressIndicator(
                color = AlifTheme.colors.primary500
            )
        }
    }
}
