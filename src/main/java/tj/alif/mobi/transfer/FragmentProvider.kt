/*
 * Wraps one fragment as a function that returns that same fragment every call.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
