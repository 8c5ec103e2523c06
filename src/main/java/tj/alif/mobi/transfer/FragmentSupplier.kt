/*
 * A function object that returns the fragment it was built with on every call.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
