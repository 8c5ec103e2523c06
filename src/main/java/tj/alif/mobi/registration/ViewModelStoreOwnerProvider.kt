/*
 * Casts whatever the producer returns to ViewModelStoreOwner, so a null or non-owner value throws
 * on invoke.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
