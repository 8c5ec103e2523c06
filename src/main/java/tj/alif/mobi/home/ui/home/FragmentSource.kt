/*
 * Wraps a fixed Fragment as a no-argument function returning it.
 */
package tj.alif.mobi.home.ui.home

import androidx.fragment.app.Fragment

internal class FragmentSource(private val `fragment`: Fragment) :
        Function0<Fragment> {
    public override fun invoke(): Fragment = fragment
}
