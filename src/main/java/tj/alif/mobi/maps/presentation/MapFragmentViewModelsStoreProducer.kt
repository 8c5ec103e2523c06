/*
 * Supplies the view model store of the lazily resolved owner. The first call initializes
 * ownerDelegate, and later calls reuse that same owner.
 */
package tj.alif.mobi.maps.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MapFragmentViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
