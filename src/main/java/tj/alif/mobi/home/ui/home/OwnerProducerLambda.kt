/*
 * Casts the producer's result to ViewModelStoreOwner. Any other result throws ClassCastException.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
