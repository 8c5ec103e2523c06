/*
 * Serves a fixed list of fragments to a ViewPager2. The page count is the list size, and position
 * n returns the nth fragment instance.
 */
package tj.alif.mobi.newsandnotifications

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NotificationViewPagerAdapter(
  fragment: NewsAndNotificationsFragment,
  private val listFragment: List<Fragment>
) : FragmentStateAdapter(fragment) {

  override fun createFragment(position: Int): Fragment {
    return listFragment[position]
  }

  override fun getItemCount(): Int {
    return listFragment.size
  }

}
