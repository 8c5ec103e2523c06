/*
 * Supplies the CreationExtras for building a view model, preferring the extras from the given
 * producer.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Falls back only when no producer was given; this reads ownerLazy.value, so the owner is
     * resolved here, and an owner without a default factory yields CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (if (ownerLazy.value
                    is HasDefaultViewModelProviderFactory
                ) (ownerLazy.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            else CreationExtras.Empty)
}
