/*
 * Function object that returns the same Fragment, given at construction, on every call.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
