/*
 * Supplies a ViewModelProvider.Factory when invoked with no arguments. It uses the lazily held
 * owner's default factory when the owner provides one, and otherwise falls back to the fragment's
 * own default factory.
 */
package tj.alif.mobi.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PaymentFragmentFactoryLambda(private val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(
    arity = 0
), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy, so the owner is first resolved on the first invoke rather
        // than at construction.
        val owner = ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?
        if (factory != null) {
            defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            // A null default from the owner drops through to the fragment fallback below.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Fall back to the fragment's own default factory
        defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
