package tj.alif.mobi.map

import androidx.fragment.app.Fragment

/**
 * Provider for the fragment instance.
 */
private class FragmentProvider(
    private val thisFragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the fragment given at construction every time.
     */
    override fun invoke(): Fragment = thisFragment
}
