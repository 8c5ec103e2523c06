/*
 * Fills the payment amount from a chosen frequent transfer by posting formatted text to the view
 * model.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.FrequentTransfersPayload

internal class FrequentAmountHandler(
    private val f: PaymentFragment
) : (FrequentTransfersPayload) -> Unit {
    override fun invoke(selectedPayload: FrequentTransfersPayload) {
        // postValue hands the text to observers on the main thread, so this can be called from any
        // thread.
        f.viewModel.amountFormatted.postValue(
            Utils.currencyFormatter(selectedPayload.amount.toLong().round())
        )
    }
}
