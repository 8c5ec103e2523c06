/*
 * Shows the cash-out screen: loads the user's payment accounts into a list, then the wallet limit,
 * and routes to the scanner, limits, terminal map or a help page in the browser. Account state is
 * collected only while the screen is started, and each non-empty account list asks the view model
 * for the limit. The limit state then installs a callback on the adapter so that the description
 * text changes with whether the wallet is the selected item. The view model is scoped to the
 * cashOutGraph navigation graph, so other screens in that graph share it.
 */
package tj.alif.mobi.cashout.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.model.cashout.CashAccountsState
import tj.alif.mobi.core.model.cashout.WalletLimitState
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.databinding.FragmentCashOutBinding
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.utils.Utils
import java.util.Locale
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

@AndroidEntryPoint(Fragment::class)
class CashOutFragment: Hilt_CashOutFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater, so the same binding instance is
     * returned each time onCreateView calls it.
     */
    private val binding: FragmentCashOutBinding by lazy { FragmentCashOutBinding.inflate(layoutInflater) }
    /**
     * Scoped to the cashOutGraph back stack entry, so state such as selectedItemPosition outlives
     * this fragment's view while the graph stays on the back stack.
     */
    internal val viewModel: CashOutViewModel by navGraphViewModels(R.id.cashOutGraph) { defaultViewModelProviderFactory }
    private val accountsAdapter = CashAccountAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.commonAppbar.run {
            title.text = getString(R.string.cashout_title)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        initDataBinding()

        // clParent must already have a LayoutTransition, for example from animateLayoutChanges;
        // CHANGING then also animates siblings when a child such as the limit text changes size.
        binding.clParent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    }

    private fun initDataBinding() {
        // Starts the account load; renderAccounts chains the limit request once accounts arrive.
        viewModel.getPaymentMethods()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .onEach(::renderAccounts)
                    .launchIn(this)
            }
        }

        // This collection is tied to the view lifecycle, not to STARTED, so it can emit
        // while the screen is stopped.
        viewModel.limitState
            .onEach(::renderLimit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.QR_PAYMENT_CASH_OUT)

        binding.rvAccounts.run {
            setHasFixedSize(true)
            adapter = accountsAdapter
        }
        binding.btnScanner.setOnClickListener {
            goToScreenById(R.id.action_cashOutFragment_to_cashOutScannerFragment)
            // Stores the adapter's current selection in the graph-scoped view model so it is still
            // there after this screen is left.
            viewModel.selectedItemPosition = accountsAdapter.selectedItem
        }

        binding.tvLimitsAction.setOnClickListener {
            goToScreenById(R.id.action_cashOutFragment_to_limitsFragment)
        }
        binding.clMap.setOnClickListener {
            goToScreenById(
                R.id.action_to_MapkitFragment,
                bundleOf(
                    "mapsArgs" to MapsArg(MapsType.TERMINALS.type)
                )
            )
        }
        binding.cvManual.setOnClickListener {
            // The device language code, for example "en", is appended as the language query value.
            Utils.browseUrl(
                requireContext(),
                "https://visacard.example/how-to-withdraw?language=" + Locale.getDefault().language
            )
        }
    }

    internal fun renderAccounts(state: CashAccountsState) {
        // renderLimit drives the same progress dialog, so whichever state emitted last decides
        // whether it is shown.
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        if (state.accounts.isNotEmpty()) {
            accountsAdapter.items = state.accounts
            Log.v("tag", state.accounts.toString())

            // Runs on every emission with accounts, so each re-delivered state while STARTED
            // requests the limit again.
            viewModel.getLimit()
        } else if (state.error.isNotEmpty()) {
            // When the list is empty and the error is empty, only the progress dialog changes.
            AlifAlert.toast(requireView(), state.error)
        }
    }

    private fun renderLimit(state: WalletLimitState) {
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        if (state.limit != null) {
            // The lambda captures this emission's limit; the adapter calls it with true when the
            // wallet is selected, and the description is then rebuilt from the limit formatted
            // with 0 decimals plus the TJS currency string.
            accountsAdapter.isWalletSelected = {
                if (it) {
                    binding.tvLimitsDesc.text = getString(
                        R.string.cashout_wallet_commission_info,
                        CoreUtils.currencyFormatter(state.limit.toString(), 0),
                        getString(R.string.currency_tjs)
                    )
                } else {
                    binding.tvLimitsDesc.text = getString(R.string.no_commissions)
                }
            }
        } else if (state.error.isNotEmpty()) {
            // view?.let skips the toast when no view is attached.
            view?.let { AlifAlert.toast(it, state.error) }
        }
    }
}
