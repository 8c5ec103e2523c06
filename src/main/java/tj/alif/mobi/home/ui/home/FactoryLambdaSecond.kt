/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup, preferring the owner's default
 * factory over the fragment's.
 */
package tj.alif.mobi.home.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryLambdaSecond(
    private val thisViewModels:  Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is checked first. Only an owner without HasDefaultViewModelProviderFactory
        // falls back to the fragment's defaultViewModelProviderFactory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
