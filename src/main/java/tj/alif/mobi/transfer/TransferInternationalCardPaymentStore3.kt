/*
 * Returns the view model store of the lazily resolved owner, resolving the owner on first call.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class TransferInternationalCardPaymentStore3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
