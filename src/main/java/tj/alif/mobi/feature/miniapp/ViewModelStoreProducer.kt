/*
 * Returns the view model store of the lazily resolved owner, so the first call initializes the
 * delegate.
 */
package tj.alif.mobi.feature.miniapp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
