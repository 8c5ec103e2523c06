/*
 * Passes the clicked currency to the callback first, then shows it upper-cased in the
 * selected-currency field.
 */
package tj.alif.mobi.transfer

internal class CurrencyClickHandler(
    private val itemClicked: (String) -> Unit,
    private val transferPaymentMethod: TransferPaymentMethod
) : (String) -> Unit {

    override fun invoke(currency: String) {
        itemClicked.invoke(currency)
        transferPaymentMethod.binding.selectedCurrencyEdt.setText(currency.uppercase())
    }
}
