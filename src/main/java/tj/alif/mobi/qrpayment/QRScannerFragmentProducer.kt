/*
 * Zero-argument function that returns the fragment given at construction.
 */
package tj.alif.mobi.qrpayment

import androidx.fragment.app.Fragment

class QRScannerFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
