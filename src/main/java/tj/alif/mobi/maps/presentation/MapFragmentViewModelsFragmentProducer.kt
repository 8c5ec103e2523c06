/*
 * Wraps a fixed fragment as a () -> Fragment that returns the same instance on every call.
 */
package tj.alif.mobi.maps.presentation

import androidx.fragment.app.Fragment

class MapFragmentViewModelsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
