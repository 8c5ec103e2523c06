/*
 * Supplies a ViewModel factory when invoked, preferring the lazily resolved store owner's default
 * factory and otherwise using the fragment's own default factory.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TransferToCardInitialPhaseViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy, so the owner is only obtained once a factory is
        // requested.
        val owner = ownerDelegate.value
        val ownerFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Falls back to the fragment's factory when the owner supplies none
        return when {
            ownerFactory != null -> {
                ownerFactory
            }

            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
