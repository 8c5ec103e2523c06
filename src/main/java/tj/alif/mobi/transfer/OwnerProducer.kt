/*
 * Adapts an untyped supplier into a ViewModelStoreOwner supplier.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
  val function: Function0<Any?>
): Function0<ViewModelStoreOwner> {
  /**
   * The cast throws if the supplier returns null or a non-owner.
   */
  override fun invoke(): ViewModelStoreOwner = this.function.invoke() as ViewModelStoreOwner
}
