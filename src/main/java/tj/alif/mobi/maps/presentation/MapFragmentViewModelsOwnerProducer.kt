/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer by casting its result on each
 * call. A result of any other type throws ClassCastException.
 */
package tj.alif.mobi.maps.presentation

import androidx.lifecycle.ViewModelStoreOwner

class MapFragmentViewModelsOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner{

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
