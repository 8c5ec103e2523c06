/*
 * Supplies a fixed list of fragments to a ViewPager2, one page per entry, in the order of the
 * list.
 */
package tj.alif.mobi.cashout.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CashPagerAdapter constructor(
    fragment: CashPagerFragment,
    private val listFragment: List<Fragment>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = listFragment.size
    override fun createFragment(position: Int): Fragment = listFragment[position]
}
