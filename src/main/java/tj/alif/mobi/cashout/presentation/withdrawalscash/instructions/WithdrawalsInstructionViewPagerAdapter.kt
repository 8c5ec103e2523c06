/*
 * Supplies ViewPager2 with five instruction pages, each created fresh from its index. The count of
 * five matches the indexes 0 to 4 that the page styles.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash.instructions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WithdrawalsInstructionViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return WithdrawalsInstructionPageFragment(position)
    }

    override fun getItemCount(): Int {
        return 5
    }
}
