/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package tj.alif.mobi.registration

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
