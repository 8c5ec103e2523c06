/*
 * Shows the cash-withdrawal screen. It lists the user's accounts and updates a limits and
 * commission description to match the selected account or currency. The view model is shared
 * across the cash-out navigation graph. initDataBinding first requests the payment methods and
 * starts collecting two state flows. renderAccounts fills the adapter and only then asks for
 * tariffs, and renderTariff installs adapter callbacks that rewrite the description text and its
 * click target. The scanner button checks the verification status before navigating and copies the
 * adapter's selection into the view model.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.cashout.presentation.CashAccountAdapter
import tj.alif.mobi.cashout.presentation.CashOutViewModel
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsAccountsState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsTariffState
import tj.alif.mobi.databinding.FragmentWithdrawalsCashBinding
import tj.alif.mobi.maps.presentation.utils.MapsType

@AndroidEntryPoint(Fragment::class)
class WithdrawalsCashFragment : Hilt_WithdrawalsCashFragment() {

    /**
     * The binding is inflated once, from the fragment's own layoutInflater rather than the
     * inflater parameter, and kept for the fragment instance's lifetime, so every onCreateView
     * call returns this same root.
     */
    private val binding by lazy { FragmentWithdrawalsCashBinding.inflate(layoutInflater) }

    /**
     * Scoped to the cashOutGraph back stack entry, so other destinations in that graph share this
     * instance and values written here, such as selectedItemPosition, stay in it after navigating.
     */
    private val viewModel: CashOutViewModel by navGraphViewModels(R.id.cashOutGraph) { defaultViewModelProviderFactory }

    /**
     * One adapter per fragment instance; renderAccounts replaces its items and renderTariff
     * assigns its callbacks.
     */
    internal val accountsAdapter: CashAccountAdapter = CashAccountAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()

        // This needs clParent to already carry a LayoutTransition; enabling CHANGING animates the
        // layout when a child's size changes, for example when the limits text gets longer or
        // shorter.
        binding.clParent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }


    private fun initDataBinding() {
        // Only the account load is started here; the tariff request waits until renderAccounts
        // receives a non-empty account list.
        viewModel.withdrawalsPaymentMethods()
        // Both flows are collected in the view lifecycle's scope, so collection runs until the
        // fragment's view is destroyed.
        viewModel.withdrawalsAccountState.onEach(::renderAccounts).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.withdrawalsTariffState.onEach(::renderTariff).launchIn(viewLifecycleOwner.lifecycleScope)

        binding.rvAccounts.apply {
            setHasFixedSize(true)
            adapter = accountsAdapter
        }

        binding.clMap.setOnClickListener {
            // The map screen receives a MapsArg built from the service-points type under the
            // "mapsArgs" key.
            goToScreenById(R.id.action_to_MapkitFragment, bundleOf("mapsArgs" to MapsArg(MapsType.SERVICE_POINTS.type)))
        }

        binding.cvManual.setOnClickListener {
            goToScreenById(R.id.action_withdrawalCashFragment_to_Instructions)
        }

        binding.btnScanner.setOnClickListener {
            // Each tap observes the LiveData returned by isUserVerified() for the view's
            // lifecycle. Status 1 or 4 opens the scanner, 2 opens the not-identified dialog, and
            // any other value does nothing.
            viewModel.isUserVerified().observe(viewLifecycleOwner) {
                if (it == 1 || it == 4) {
                    goToScreenById(R.id.action_cashOutFragment_to_cashOutScannerFragment)
                    // The selected adapter position is stored in the graph-scoped view model in
                    // the same callback that starts the navigation.
                    viewModel.selectedItemPosition = accountsAdapter.selectedItem
                } else if (it == 2) {
                    goToScreenById(
                        R.id.action_withdrawalCashFragment_to_tarrifDialog,
                        bundleOf(
                            "tariff_title" to getString(R.string.withdrawals_user_not_identified_title),
                            "tariff_desc" to getString(R.string.withdrawals_user_not_identified_description),
                            "fromWithdrawals" to true
                        )
                    )
                }
            }
        }

    }

    private fun renderAccounts(state: WithdrawalsAccountsState) {
        // Called on every emission, so the progress dialog follows isLoading whether accounts, an
        // error or neither are present.
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        when {
            // A non-empty account list takes precedence, so any error in the same state is not
            // shown. Every such emission requests tariffs again.
            state.accounts.isNotEmpty() -> {
                accountsAdapter.items = state.accounts
                viewModel.withdrawalsTariff()
            }
            // With no accounts and an empty error, nothing is rendered beyond the progress dialog.
            state.error.isNotEmpty() -> AlifAlert.toast(requireView(), state.error)
        }
    }

    private fun renderTariff(state: WithdrawalsTariffState) {
        when {
            state.tariff.isNotEmpty() -> {
                // commissions
                val walletTariff = state.tariff.firstOrNull{it.limit != null}?.limit
                val walletCommission = state.tariff.firstOrNull{it.limit != null}?.commission ?: 0.0
                // Matching lowercases with Locale.ROOT, so "TJS" and "tjs" both match, but the
                // stored value keeps the entry's own casing. The currency listener later compares
                // against exactly that casing.
                val currencyTjs = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "tjs"}?.currency ?: ""
                val currencyRub = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "rub"}?.currency ?: ""
                val rubCommission = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "rub"}?.commission ?: 0.0
                val currencyUsd = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "usd"}?.currency ?: ""
                val usdCommission = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "usd"}?.commission ?: 0.0
                val currencyEur = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "eur"}?.currency ?: ""
                val eurCommission = state.tariff.firstOrNull{it.currency?.lowercase(Locale.ROOT) == "eur"}?.commission ?: 0.0

                // Reassigned on every tariff emission; the lambdas capture the values computed
                // above, so they always use the latest tariff list.
                accountsAdapter.isWalletSelected = { selected ->
                    when(selected) {
                        true -> {
                            // The limit is formatted with 0 decimals and followed by the TJS
                            // currency string; for example, a limit of 5000 is shown as a
                            // formatted 5000 followed by that string.
                            binding.tvLimitsDesc.text = getString(R.string.withdrawals_wallet_commission_info, Utils.currencyFormatter(walletTariff.toString(), 0) + getString(R.string.currency_tjs))
                            binding.tvLimitsDescParent.setOnClickListener {
                                goToScreenById(
                                    R.id.action_withdrawalCashFragment_to_tariff,
                                    bundleOf(
                                        "tariff_title" to getString(R.string.withdrawals_cash_no_commission_upto, Utils.currencyFormatter(walletTariff.toString(), 0) + getString(R.string.currency_tjs)),
                                        "tariff_desc" to getString(R.string.withdrawals_wallet_commission_full_info, walletTariff, walletCommission.toString() + "%")
                                    )
                                )
                            }
                        }
                        // Choosing a non-wallet account does not change the text at once; it only
                        // installs currencyListener, so the description updates when the adapter
                        // next reports a currency.
                        false -> {
                            accountsAdapter.currencyListener = {
                                when(it) {
                                    // The branches are checked in order and the first equal string
                                    // wins; a currency matching none of them leaves the text and
                                    // click target as they were.
                                    currencyTjs -> {
                                            binding.tvLimitsDesc.text = getString(R.string.withdrawals_cash_no_commission)
                                            binding.tvLimitsDescParent.setOnClickListener {
                                                goToScreenById(
                                                    R.id.action_withdrawalCashFragment_to_tariff,
                                                    bundleOf(
                                                        "tariff_title" to getString(R.string.commission) + " 0%",
                                                        "tariff_desc" to getString(R.string.withdrawals_cash_tjs_commission_info)
                                                    )
                                                )
                                            }
                                    }
                                    currencyRub -> {
                                        // The commission is shown through Double.toString, so 1.5
                                        // becomes "1.5%" and 2 becomes "2.0%"; the first argument
                                        // is fixed at "0%".
                                        binding.tvLimitsDesc.text = getString(R.string.withdrawals_visa_commission_info, "0%", rubCommission.toString() + "%")
                                        binding.tvLimitsDescParent.setOnClickListener {
                                            goToScreenById(
                                                R.id.action_withdrawalCashFragment_to_tariff,
                                                bundleOf(
                                                    "tariff_title" to getString(R.string.withdrawals_cash_with_commission_upto, rubCommission.toString() + "%"),
                                                    "tariff_desc" to getString(R.string.withdrawals_visa_commission_full_info, "0%", rubCommission.toString() + "%")
                                                )
                                            )
                                        }
                                    }
                                    currencyUsd -> {
                                        binding.tvLimitsDesc.text = getString(R.string.withdrawals_visa_commission_info, "0%", usdCommission.toString() + "%")
                                        binding.tvLimitsDescParent.setOnClickListener {
                                            goToScreenById(
                                                R.id.action_withdrawalCashFragment_to_tariff,
                                                bundleOf(
                                                    "tariff_title" to getString(R.string.withdrawals_cash_with_commission_upto, usdCommission.toString() + "%"),
                                                    "tariff_desc" to getString(R.string.withdrawals_visa_commission_full_info, "0%", usdCommission.toString() + "%")
                                                )
                                            )
                                        }
                                    }
                                    currencyEur -> {
                                        binding.tvLimitsDesc.text = getString(R.string.withdrawals_visa_commission_info, "0%", eurCommission.toString() + "%")
                                        binding.tvLimitsDescParent.setOnClickListener {
                                            goToScreenById(
                                                R.id.action_withdrawalCashFragment_to_tariff,
                                                bundleOf(
                                                    "tariff_title" to getString(R.string.withdrawals_cash_with_commission_upto, eurCommission.toString() + "%"),
                                                    "tariff_desc" to getString(R.string.withdrawals_visa_commission_full_info, "0%", eurCommission.toString() + "%")
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Tariffs take precedence over an error, and the toast appears only while the fragment
            // still has a view, since requireView() would otherwise throw.
            state.error.isNotEmpty() -> view?.let {
                AlifAlert.toast(requireView(), state.error)
            }
        }
    }
}
