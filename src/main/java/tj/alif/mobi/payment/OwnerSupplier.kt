/*
 * Calls the given producer on every invoke, so the owner is looked up anew each time.
 */
package tj.alif.mobi.payment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
