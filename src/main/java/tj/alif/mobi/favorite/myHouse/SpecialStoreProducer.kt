/*
 * Gives the ViewModelStore of the lazily resolved owner, resolving that owner on the first call if
 * needed.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SpecialStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
