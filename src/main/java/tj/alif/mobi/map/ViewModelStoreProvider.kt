/*
 * Returns the ViewModelStore of the lazily held owner, so the owner is resolved on the first
 * invoke.
 */
package tj.alif.mobi.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for a ViewModelStore.
 */
private class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
