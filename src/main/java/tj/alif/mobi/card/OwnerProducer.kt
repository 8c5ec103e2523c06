/*
 * Calls the wrapped function on every invocation, without caching the owner it returns.
 */
package tj.alif.mobi.card

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
