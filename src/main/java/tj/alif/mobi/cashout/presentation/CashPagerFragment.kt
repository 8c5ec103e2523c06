/*
 * Hosts two pages, CashOutFragment and WithdrawalsCashFragment, in a ViewPager2 that is linked to
 * the app bar's tab layout. Pages change only through the tabs, because swiping is turned off. The
 * app bar's title and back navigation are also set up here.
 */
package tj.alif.mobi.cashout.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.cashout.presentation.withdrawalscash.WithdrawalsCashFragment
import tj.alif.mobi.databinding.FragmentCashPagerBinding

@AndroidEntryPoint(Fragment::class)
class CashPagerFragment : Hilt_CashPagerFragment() {

    private val binding: FragmentCashPagerBinding by lazy {
        FragmentCashPagerBinding.inflate(layoutInflater)
    }

    /**
     * Built once per fragment instance; the order of this list sets the tab labels assigned in the
     * mediator below.
     */
    private val cashPagers: CashPagerAdapter by lazy {
        CashPagerAdapter(
            this,
            listOf(
                CashOutFragment(),
                WithdrawalsCashFragment()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commonAppbar.tablayout.apply {
            isVisible = true
            isTabIndicatorFullWidth = true
        }
        binding.commonAppbar.title.text = getString(R.string.cashout_title)
        // Hands the press to the activity's back dispatcher; if the activity is not a
        // ComponentActivity, nothing happens.
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
        initDataBinding()
        // Needs clParent to already have a LayoutTransition. CHANGING also animates children that
        // resize without being added or removed.
        binding.clParent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun initDataBinding() = binding.run {
        cashViewPager.adapter = cashPagers
        // Turning off state saving means the pager does not restore its page after recreation and
        // starts again at the first tab.
        cashViewPager.isSaveEnabled = false
        cashViewPager.isUserInputEnabled = false

        // Labels follow page order: position 0 is the terminal tab and position 1 the
        // cash-register tab; any other position would get no text.
        TabLayoutMediator(commonAppbar.tablayout, cashViewPager) { tab, position ->
            if (position == 0) tab.text = getString(R.string.terminal_id)
            else if (position == 1) tab.text = getString(R.string.cash_register_name)
        }.attach()
    }
}
