/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the lazily resolved owner's default
 * factory and falling back to the fragment's own.
 */
package tj.alif.mobi.providers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProvidersFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reads the lazy owner only when a factory is requested, not at construction.
        val owner = ownerDelegate.value
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
