/*
 * Returns the owner's default ViewModelProvider.Factory when it offers one, and otherwise the
 * fragment's default factory.
 */
package tj.alif.mobi.home.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ProviderFactorySource(private val `fragment`: Fragment,
        private val `ownerDelegate`: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Reading the value here resolves the owner on first use.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
