/*
 * Each call asks the wrapped producer again and returns whichever owner it gives.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
