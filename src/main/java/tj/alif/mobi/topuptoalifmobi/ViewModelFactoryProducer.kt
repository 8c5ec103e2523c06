/*
 * Chooses a ViewModelProvider.Factory, preferring the owner's default factory and falling back to
 * the fragment's own default factory.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner Lazy is resolved on first call; an owner without a default factory yields null and
     * triggers the fragment fallback.
     */
    override fun invoke() = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    } ?: thisViewModels.defaultViewModelProviderFactory
}
