/*
 * Supplies CreationExtras for a ViewModel lookup, trying three sources in turn: the caller's
 * extras producer, then the owner's default extras, then CreationExtras.Empty.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class CreationExtrasProducer(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner Lazy is only resolved when the producer is absent or returns null; a non-null
     * result that is not CreationExtras fails the cast.
     */
    override fun invoke() = extrasProducer?.invoke() as CreationExtras? ?: ownerDelegate.value
        .let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
