/*
 * Supplier that hands back the fragment passed in at construction.
 */
package tj.alif.mobi.transfer

import androidx.fragment.app.Fragment

class FragmentProducerAlt(
  private val fragment: Fragment
): Function0<Fragment> {
  override fun invoke(): Fragment = this.fragment
}
