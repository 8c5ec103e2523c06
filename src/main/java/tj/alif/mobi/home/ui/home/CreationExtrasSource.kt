/*
 * Returns CreationExtras from the given producer first, then from the lazily resolved owner's
 * default extras when it has a default factory, and finally CreationExtras.Empty.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSource(private val `extrasProducer`: (() -> CreationExtras)?,
        private val `ownerDelegate`: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?:
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
