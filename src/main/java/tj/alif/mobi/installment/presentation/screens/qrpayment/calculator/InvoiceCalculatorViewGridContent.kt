/*
 * Fills a lazy grid with one ConditionLabelItem per merchant condition, in list order. Each card's
 * click looks up the calculator entries in the current state that match that condition's duration
 * and sends the first one as a ShowCalculatorItem intent.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorViewModel.InvoiceCalculatorIntent
import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorViewModel.InvoiceCalculatorIntent.ShowCalculatorItem

private class InvoiceCalculatorViewGridContent(
    private val list: List<InstallmentMerchantConditions>,
    private val state: State<InvoiceCalculatorState>,
    private val intent: (InvoiceCalculatorIntent) -> Unit
) : (LazyGridScope) -> Unit {

    /**
     * The click reads state.value when it fires, not when the item is composed, so it always sees
     * the latest calculateModel.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        // With a null key, items are keyed by position, so reordering the list does not carry
        // per-item state along with the condition.
        lazyGridScope.items(
            count = list.size,
            key = null,
            contentType = { null }
        ) { index ->
            ConditionLabelItem(
                data = list[index],
                state = state,
                intent = intent,
                onCardClick = {
                    // Opens the first calculator entry whose duration matches the selected condition
                    state.value.calculateModel?.filter { model ->
                        model.duration == it.duration
                    }?.apply {
                        // With no calculateModel or no matching duration, the click does nothing.
                        // statusBtn is always true from here.
                        if (this.isNotEmpty()) {
                            intent(ShowCalculatorItem(calculateItem = this.first(), statusBtn = true))
                        }
                    }
                }
            )
        }
    }
}
