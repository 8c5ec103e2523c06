/*
 * Copies the chosen frequent transfer's destination account into the payment phone field.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.model.card.FrequentTransfersPayload

internal class FrequentPhoneHandler(
    private val f: PaymentFragment
) : (FrequentTransfersPayload) -> Unit {
    override fun invoke(selectedPayload: FrequentTransfersPayload) {
        // Setting the text replaces whatever the field held.
        f.binding.phonePayment.setText(selectedPayload.destAccount)
    }
}
