/*
 * Returns the ViewModelStore of the lazily resolved owner; the Lazy resolves that owner only on
 * the first call.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
