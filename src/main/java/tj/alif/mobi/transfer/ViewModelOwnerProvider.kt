package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] created by the given producer.
 */
class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // The producer must return a ViewModelStoreOwner; null or another type throws.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
