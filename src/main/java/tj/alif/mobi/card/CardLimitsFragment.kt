/*
 * Shows a limits screen titled with the card number from the arguments, a back arrow that
 * navigates up, and two pager tabs of LimitsFragment. Each time a page is selected, and once for
 * the first page at setup, fetchLimits gets that page's fragment from the adapter and calls
 * setGone on it.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ViewPagerAdapter
import tj.alif.mobi.databinding.FragmentCardLimitsBinding
import tj.alif.mobi.limits.LimitsFragment

/**
 * An [Fragment] subclass.
 *
 */
@AndroidEntryPoint(Fragment::class)
class CardLimitsFragment : Hilt_CardLimitsFragment() {

    lateinit var binding: FragmentCardLimitsBinding

    private fun initDataBinding() {

        // requireArguments throws if no bundle was set; a missing number gives an empty string, so
        // the title then ends in a space.
        val number = requireArguments().getString("number", "")
        binding.title.text = getString(R.string.card_limits_title) + " " + number

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(LimitsFragment(), getString(R.string.uzcard_limits_day))
        adapter.addFragment(LimitsFragment(), getString(R.string.uzcard_limits_month))
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        adapter.notifyDataSetChanged()
        // Page 0 is shown first without firing onPageSelected, so it is handled here, after the
        // adapter is set.
        fetchLimits(0)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                fetchLimits(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    fun fetchLimits(position: Int) {
        val page =
            binding.viewPager.adapter!!.instantiateItem(binding.viewPager, position) as LimitsFragment
        page.setGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_card_limits, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }
}
