/*
 * Produces the ViewModelStoreOwner by calling the wrapped producer anew on each invoke, without
 * caching the result.
 */
package tj.alif.mobi.map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for the ViewModelStoreOwner.
 */
private class ViewModelOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
