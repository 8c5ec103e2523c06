/*
 * Wraps one existing fragment as a function that always returns it.
 */
package tj.alif.mobi.history

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
