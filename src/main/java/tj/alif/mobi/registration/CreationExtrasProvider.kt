/*
 * Supplies the CreationExtras for building a ViewModel. A given producer wins; otherwise it uses
 * the lazily resolved owner's default extras, or empty extras when that owner offers no defaults.
 */
package tj.alif.mobi.registration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is only resolved from ownerDelegate when there is no producer or the producer
        // returns null.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
    }
}
