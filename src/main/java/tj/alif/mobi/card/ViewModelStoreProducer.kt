/*
 * Returns the view-model store of the owner, taken from the Lazy, which resolves it on first
 * access.
 */
package tj.alif.mobi.card

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
