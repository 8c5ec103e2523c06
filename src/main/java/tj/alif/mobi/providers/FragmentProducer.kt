/*
 * Supplier that returns the fragment given at construction on every call.
 */
package tj.alif.mobi.providers

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
