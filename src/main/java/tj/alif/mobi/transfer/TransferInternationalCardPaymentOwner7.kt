/*
 * Forwards each call to the wrapped owner producer, returning whatever owner it yields.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStoreOwner

class TransferInternationalCardPaymentOwner7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner
{
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
