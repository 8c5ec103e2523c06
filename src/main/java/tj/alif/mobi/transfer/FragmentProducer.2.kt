/*
 * Wraps an existing fragment as a function that returns it.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

private class FragmentProducer<out F : Fragment>(
    private val fragment: F
) : () -> F {
    override fun invoke(): F = fragment
}
