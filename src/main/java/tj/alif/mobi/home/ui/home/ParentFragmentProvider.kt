/*
 * Returns the fragment given at construction each time it is invoked.
 */
package tj.alif.mobi.home.ui.home

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
