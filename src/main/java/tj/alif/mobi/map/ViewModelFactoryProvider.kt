/*
 * Picks the ViewModel factory. It uses the owner's default factory when the owner provides one,
 * otherwise this fragment's default factory. Reading ownerLazy.value resolves the owner on the
 * first call.
 */
package tj.alif.mobi.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for the ViewModel factory.
 */
private class ViewModelFactoryProvider(
    private val thisFragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisFragment.defaultViewModelProviderFactory
    }
}
