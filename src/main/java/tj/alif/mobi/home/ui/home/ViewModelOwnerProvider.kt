/*
 * Invokes the producer and casts its result, throwing when it is null or not a
 * ViewModelStoreOwner.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
