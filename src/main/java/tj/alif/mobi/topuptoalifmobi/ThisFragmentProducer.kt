/*
 * Returns the fragment it was built with on every call.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.fragment.app.Fragment

private class ThisFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
