/*
 * Returns the fragment passed in, on every call.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.fragment.app.Fragment

internal class SpecialFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
