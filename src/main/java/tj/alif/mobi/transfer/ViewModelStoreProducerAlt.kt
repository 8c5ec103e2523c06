/*
 * Returns the lazy owner's ViewModelStore and resolves the owner only when it is first invoked.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducerAlt(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = this.ownerDelegate.value
      .viewModelStore
}
