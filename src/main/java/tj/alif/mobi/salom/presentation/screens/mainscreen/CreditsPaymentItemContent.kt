/*
 * Serves as a lazy-list item block that draws the credit payment at each index through CreditItem.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel

class CreditsPaymentItemContent(
    private val items: List<CreditPaymentUiModel>,
    private val onClick: (CreditPaymentUiModel) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        CreditItem(items[index], onClick)
    }
}
