/*
 * Wraps the payment screen's approveTransfer call as a no-argument function object.
 */
package tj.alif.mobi.transfer

private class ApproveTransferAction(private val payment: TransferInternationalCardPayment) : () -> Unit {
    override fun invoke() {
        payment.approveTransfer()
    }
}
