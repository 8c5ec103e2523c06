package tj.alif.mobi.transfer

import kotlinx.coroutines.delay

class TransferInternationalCardPaymentValidateFieldsOnChanged(
    private val payment: TransferInternationalCardPayment,
    private val bin: String
)
{
    suspend operator fun invoke() {
        // Short pause before checking the entered card BIN
        delay(250L)
        // If the coroutine is cancelled during the delay, this check never runs.
        payment.checkCardBin(bin)
    }
}
