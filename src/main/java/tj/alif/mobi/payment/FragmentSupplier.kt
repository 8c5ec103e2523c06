/*
 * Wraps a fragment as a function that returns that same instance on each call.
 */
package tj.alif.mobi.payment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
