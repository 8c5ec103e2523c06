/*
 * Shows the chosen currency upper-cased, then passes each exactly matching currency entry to the
 * callback and marks only matching entries selected.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.model.payment.Gates

internal class CurrencySelectedHandler(
    private val transferPaymentMethod: TransferPaymentMethod,
    private val selected: (Gates) -> Unit
) : (String) -> Unit {

    override fun invoke(currency: String) {
        transferPaymentMethod.binding.selectedCurrencyEdt.setText(currency.uppercase())
        transferPaymentMethod.currencies.forEach {
            if (it.currency == currency) selected.invoke(it)
            // Matching uses the input as given, not the upper-cased text.
            it.selected = it.currency == currency
        }
    }
}
