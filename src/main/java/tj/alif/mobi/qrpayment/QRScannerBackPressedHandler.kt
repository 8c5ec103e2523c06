/*
 * Back-press callback for the QR scanner that always sends the user home through a global action
 * and ignores the passed callback.
 */
package tj.alif.mobi.qrpayment

import androidx.activity.OnBackPressedCallback
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById

class QRScannerBackPressedHandler(
    private val fragment: QRScannerFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.goToScreenById(R.ViewIds.action_global_homeFragment)
    }
}
