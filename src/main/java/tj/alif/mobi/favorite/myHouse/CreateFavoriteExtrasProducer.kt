/*
 * Supplies CreationExtras for a view model request. A non-null result from the optional extras
 * producer wins and is cast to CreationExtras. Otherwise the owner's default extras are used if it
 * has a default factory, and if not, the empty extras.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreateFavoriteExtrasProducer(
    private val extrasProducer: (() -> Any)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Extras priority should be (extrasProducer, owner, empty)
        extrasProducer?.invoke()?.let { return it as CreationExtras }
        // Reading the Lazy here resolves the owner on the first call, not at construction.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
