/*
 * Draws one closed repayment in a paged history list. A month header appears before the first item
 * of each month, and spacing follows every item. When the last loaded item is drawn, the next-page
 * callback runs, but only if the end has not been reached, no load is running and no error is
 * recorded. A pending or failed load is therefore not requested again from here.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.presentation.uistates.ClosedRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.RepaymentsScreenUiState

class ClosedPaymentsItemContent(
    private val state: RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>,
    private val onLoadNextCreditsHistory: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val model = state.data[index]
        // Request the next page once the last item is shown and nothing is pending or failed
        if (index >= state.data.size - 1 && !state.endReached && !state.isLoading) {
            // A null error and an empty error string both count as no error. For example, with 20
            // items loaded, only index 19 meets the size minus one check.
            if (state.error.isNullOrEmpty()) onLoadNextCreditsHistory()
        }

        // Month header is shown only when the month differs from the previous item
        var showMonth = true
        // Index 0 always gets a header. For example, months of March, March and April give headers
        // at indexes 0 and 2.
        if (index != 0) {
            showMonth = model.month.asString() != state.data[index - 1].month.asString()
        }
        if (showMonth) {
            // The 32 dp gap above each header separates one month group from the next.
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = model.month.asString().uppercase(),
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(bottom = 12.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.caps,
            )
        }
        ClosedPaymentItem(model)
        Spacer(modifier = Modifier.height(8.dp))
    }
}
