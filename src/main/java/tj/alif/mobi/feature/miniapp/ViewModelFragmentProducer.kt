/*
 * Callable that always returns the fragment it was built with.
 */
package tj.alif.mobi.feature.miniapp

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
