/*
 * Reads a cash desk from the QR data and lets the user choose an account and enter a sum. The
 * server then prices the withdrawal, and the fragment opens the confirmation dialog. Flow:
 * accounts load into the adapter; each edit of the sum or change of account calls check();
 * renderCheck stores the returned commission and enables confirm; confirm() builds
 * WithdrawalsConfirmData. State is shared with the cash-out graph through a view model scoped to
 * that graph. A null commission means "not priced yet", and the confirm button is only enabled
 * when it is set.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.cashout.presentation.CashAccountAdapter
import tj.alif.mobi.cashout.presentation.CashOutViewModel
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsAccountsState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsConfirmData
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsQrData
import tj.alif.mobi.databinding.FragmentWithdrawalsCashConfirmBinding

/**
 * The cash register read from its QR ("qr_info"): the user picks the account and types the sum,
 * the server prices the withdrawal (withdrawals/check), and the confirmation sheet takes it on.
 */
@AndroidEntryPoint(Fragment::class)
class WithdrawalsCashConfirmFragment : Hilt_WithdrawalsCashConfirmFragment() {

    /**
     * Read on first use; the !! throws if the "qr_info" argument is absent.
     */
    private val qrInfo by lazy { requireArguments().getParcelable<WithdrawalsQrData>("qr_info")!! }

    /**
     * Inflated once per fragment instance, so the same views come back if onCreateView runs again.
     */
    private val binding by lazy { FragmentWithdrawalsCashConfirmBinding.inflate(layoutInflater) }

    /**
     * Scoped to cashOutGraph, so other screens of that graph, such as the tariff screen, see the
     * same loaded state.
     */
    private val viewModel: CashOutViewModel by navGraphViewModels(R.id.cashOutGraph) { defaultViewModelProviderFactory }

    private val accountsAdapter = CashAccountAdapter()

    /** The commission the server asked for the typed sum, in somoni; null until it answers. */
    private var commission: Double? = null

    /**
     * Kept so the watcher can be removed before a new one is added; the lazy binding outlives the
     * view, and without the removal each edit would run check() more than once.
     */
    private var amountWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commonAppbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.tvAshBoxName.text = qrInfo.office
        // Drops empty parts before joining, e.g. city "A" with address "" gives "A", while "A" and
        // "B 5" give "A, B 5".
        binding.tvAshBoxAddress.text = listOf(qrInfo.city, qrInfo.address).filter { it.isNotEmpty() }.joinToString(", ")
        binding.rvAccounts.adapter = accountsAdapter
        // Confirm stays off until a price arrives for the current sum.
        binding.btnConfirm.isEnabled = false
        binding.ProgressBarCommission.isVisible = false

        // Collection is bound to the view lifecycle and starts before the accounts request, so its
        // result is not missed.
        viewModel.withdrawalsAccountState.onEach(::renderAccounts).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.withdrawalsCheckState.onEach(::renderCheck).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.withdrawalsPaymentMethods()

        amountWatcher?.let { binding.amountWithdrawals.removeTextChangedListener(it) }
        amountWatcher = binding.amountWithdrawals.doAfterTextChanged { check() }
        binding.tvCommissionParent.setOnClickListener {
            findNavController().navigate(R.id.withdrawalsTariffFragment)
        }
        binding.btnConfirm.setOnClickListener { confirm() }
    }

    /**
     * Accepts a comma as the decimal mark, so "12,5" becomes 12.5; empty or non-numeric text
     * counts as 0.0.
     */
    private fun amount(): Double = binding.amountWithdrawals.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0

    /** Asks the server to price the typed sum from the selected account. */
    private fun check() {
        // Clears the previous price first, so a commission for an older sum or account can never
        // be confirmed.
        commission = null
        binding.btnConfirm.isEnabled = false
        // Nothing to price with no accounts or a sum of zero or less; confirm stays disabled.
        if (accountsAdapter.items.isEmpty() || amount() <= 0.0) return
        val account = accountsAdapter.selectedAccount()
        binding.ProgressBarCommission.isVisible = true
        // The sum is converted with somoniToDiram before sending; the answer arrives through
        // withdrawalsCheckState.
        viewModel.withdrawalsCheck(
            WithdrawalsCheckBody(account.sourceAccountType, account.sourceAccount, Utils.somoniToDiram(amount().toString()))
        )
    }

    private fun renderAccounts(state: WithdrawalsAccountsState) {
        // Called on every emission, so the dialog follows isLoading both on and off.
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        when {
            state.accounts.isNotEmpty() -> {
                accountsAdapter.items = state.accounts
                // Changing the account reprices the current sum.
                accountsAdapter.selectedItemListener = { check() }
                // the tariff screen (the commission row) shows the accounts' commissions, as the withdrawal screen loads them
                viewModel.withdrawalsTariff()
            }
            // Checked only when no accounts came back.
            state.error.isNotEmpty() -> AlifAlert.toast(requireView(), state.error)
        }
    }

    private fun renderCheck(state: WithdrawalsCheckState) {
        // Loading emissions are ignored so the commission spinner stays visible until an answer
        // arrives.
        if (state.isLoading) return
        binding.ProgressBarCommission.isVisible = false
        when {
            state.success != null -> {
                // The server value is divided by 100, e.g. 150 becomes a commission of 1.5.
                commission = state.success / 100.0
                val currency = accountsAdapter.selectedAccount().currency
                binding.tvCommission.text = Utils.currencyFormatter(requireContext(), commission.toString(), currency)
                binding.btnConfirm.isEnabled = true
            }
            // On error the commission stays null and confirm stays disabled, as check() left them.
            state.error.isNotEmpty() -> view?.let { AlifAlert.toast(it, state.error) }
        }
    }

    private fun confirm() {
        // Without a priced commission, a tap does nothing.
        val commission = commission ?: return
        val account = accountsAdapter.selectedAccount()
        val amount = amount()
        // The address is taken from the label, which already holds the joined city and address.
        // The total adds the amount and commission after somoniToDiram and divides the sum by
        // 100.0.
        val data = WithdrawalsConfirmData(
            mobiNumber = account.sourceAccount,
            sourceAccount = account.sourceAccount,
            sourceAccountType = account.sourceAccountType,
            qrId = qrInfo.cashId,
            name = account.name,
            currency = account.currency,
            amount = amount,
            commission = commission,
            total = (Utils.somoniToDiram(amount.toString()) + Utils.somoniToDiram(commission.toString())).div(100.0).toString(),
            office = qrInfo.office,
            address = binding.tvAshBoxAddress.text.toString()
        )
        // The confirmation dialog receives the data under the "confirm_data" key.
        findNavController().navigate(R.id.withdrawalCashConfirmDialog, bundleOf("confirm_data" to data))
    }
}
