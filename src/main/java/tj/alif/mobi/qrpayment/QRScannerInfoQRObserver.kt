/*
 * Observer that receives each AttoInfoQRPayload and discards it without effect.
 */
package tj.alif.mobi.qrpayment

import androidx.lifecycle.Observer
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload

object QRScannerInfoQRObserver : Observer<AttoInfoQRPayload> {
    override fun onChanged(value: AttoInfoQRPayload) = Unit
}
