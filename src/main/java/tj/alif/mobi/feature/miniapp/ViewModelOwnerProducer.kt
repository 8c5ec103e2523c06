/*
 * Wraps an owner producer and calls it again on every invoke, without caching the result.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
