/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on first call.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val `ownerDelegate`: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
