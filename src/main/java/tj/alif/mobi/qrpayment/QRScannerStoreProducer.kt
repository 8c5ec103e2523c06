/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on first
 * invocation.
 */
package tj.alif.mobi.qrpayment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class QRScannerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
