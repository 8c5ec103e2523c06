/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer by casting its result; a
 * non-owner result throws ClassCastException.
 */
package tj.alif.mobi.qrpayment

import androidx.lifecycle.ViewModelStoreOwner

class QRScannerOwnerProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
