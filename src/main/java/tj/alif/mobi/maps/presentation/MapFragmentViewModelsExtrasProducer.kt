/*
 * Resolves the CreationExtras used to build a view model. Extras from the optional producer are
 * used when they are non-null. Otherwise it uses the owner's default creation extras if the owner
 * has a default factory, and CreationExtras.Empty if not.
 */
package tj.alif.mobi.maps.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MapFragmentViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () ->  CreationExtras{

    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        extrasProducer?.let {
            extras = it.invoke()
        }
        if (extras != null) {
            return extras!!
        }
        // The lazy owner is read, and so initialized, only on this fallback path.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
