/*
 * Resolves CreationExtras in three steps: the given producer's result, else the owner's default
 * extras, else CreationExtras.Empty.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProducerAlt(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
      var creationExtras: CreationExtras?
      var factory: CreationExtras? = if (extrasProducer != null) extrasProducer.invoke() else null
      // A missing producer and a null result are treated the same way.
      if (factory != null) {
          creationExtras = factory
      } else {
          // The owner delegate is touched only when the caller's producer gave nothing.
          val it: ViewModelStoreOwner = ownerDelegate.value
          factory = if (it is HasDefaultViewModelProviderFactory) (it as HasDefaultViewModelProviderFactory).
          defaultViewModelCreationExtras else null
          // Empty is the last resort, so the !! below is always on a non-null value.
          creationExtras = if (factory != null) factory else CreationExtras.Empty
      }
      return creationExtras!!
  }
}
