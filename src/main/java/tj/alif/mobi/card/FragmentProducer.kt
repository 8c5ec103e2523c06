/*
 * Returns the fragment it was built with on every call.
 */
package tj.alif.mobi.card

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
