/*
 * Chooses the view model factory: the owner's default factory when the lazy owner provides one,
 * otherwise the fragment's own default factory.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
      val defaultViewModelProviderFactory: ViewModelProvider.Factory
      // The first read of the lazy owner resolves it, so the owner is fixed on the first call.
      val owner = ownerDelegate.value
      val factory = if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory else null
      if (factory != null) {
          defaultViewModelProviderFactory = factory
      } else {
          // This fallback covers owners that do not implement HasDefaultViewModelProviderFactory,
          // such as a plain ViewModelStoreOwner.
          defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
      }
      return defaultViewModelProviderFactory
  }
}
