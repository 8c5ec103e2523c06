/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

class TransferInternationalCardPaymentFragmentProducer6(
    private val fragment: Fragment
) : () -> Fragment
{
    override fun invoke(): Fragment = fragment
}
