/*
 * Shows a confirmation screen for a cash withdrawal at the terminal described by the QR arguments,
 * then sends the withdrawal and moves to a success screen. Once the view exists, it collects
 * account, limit and cash-out state from a view model shared across the cash-out graph, and it
 * requests payment methods. Arriving accounts fill the adapter, enable the confirm button and
 * trigger a limit request. The limit sets the commission field, which the confirm request, the
 * success bundle and the commission label all read. The confirm tap builds a CashOutBody from the
 * adapter's selected account, and a success state navigates on with a bundle of receipt rows and
 * history data.
 */
package tj.alif.mobi.cashout.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.saveOnClickListener
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.cashout.CashAccountsState
import tj.alif.mobi.core.model.cashout.CashOutBody
import tj.alif.mobi.core.model.cashout.CashOutState
import tj.alif.mobi.core.model.cashout.QrInfo
import tj.alif.mobi.core.model.cashout.WalletLimitState
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.databinding.FragmentCashOutConfirmBinding

@AndroidEntryPoint(Fragment::class)
class CashOutConfirmFragment : Hilt_CashOutConfirmFragment() {

    /**
     * Throws when the arguments hold no "qr_data" entry, so this screen must always be opened with
     * one.
     */
    private val qrInfo: QrInfo by lazy {
        requireArguments().getParcelable<QrInfo>("qr_data")!!
    }
    /**
     * Lazy, so one binding is made per fragment instance and returned again each time onCreateView
     * runs.
     */
    private val binding: FragmentCashOutConfirmBinding by lazy {
        FragmentCashOutConfirmBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the cashOutGraph back-stack entry, so state such as selectedItemPosition is shared
     * with the other fragments of that graph.
     */
    private val viewModel by navGraphViewModels<CashOutViewModel>(R.id.cashOutGraph) { defaultViewModelProviderFactory }
    private val accountsAdapter = CashAccountAdapter()
    /**
     * Stays 0.0 until renderLimit receives a non-null limit.
     */
    private var commission = 0.0

    // 0.7% of the part of the amount that exceeds the wallet limit
    private fun calculateCommission(limit: Double) {
        // The comparison uses the amount as a float, while the subtraction drops the limit's
        // fraction through toInt; for example, an amount of 1500 and a limit of 1000 give 500 ×
        // 0.007 = 3.5.
        this.commission = if (qrInfo.transactionAmount.toFloat() > limit) {
            ((qrInfo.transactionAmount - limit.toInt()) * 0.007)
        } else {
            0.0
        }
    }

    /**
     * Called through the adapter's currencyListener with the selected account's currency code; the
     * conversion block appears only when that code differs from TJS.
     */
    private fun calculateCurrency(from: String) {
        val to = Currency.TJS.code
        if (from != to) {
            // The progress dialog is shown before the request and hidden on the first emission,
            // whether it succeeds or fails.
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            viewModel.getCurrencyRate(from, to)
                .onEach { resource ->
                    AlifAlert.showProgressDialog(false, parentFragmentManager)
                    if (resource is Resource.Success) {
                        val amount = qrInfo.transactionAmount.toDouble()
                        // Falls back to a rate of 1.0 when the model or its nonCashBuyValue is
                        // null.
                        val rate = resource.model?.nonCashBuyValue?.toDouble() ?: 1.0

                        binding.tvCurrencyTitle.isVisible = true
                        binding.tvCurrency.isVisible = true
                        binding.line2.isVisible = true

                        // An amount of 100 at a rate of 10.5 prints as "9.52", then the account's
                        // currency sign and "(1<sign> = 10.5" followed by the TJS string;
                        // String.format applies the default locale's decimal separator.
                        binding.tvCurrency.text = String.format("%.2f", amount / rate) +  Utils.getCurrencySign(requireContext(), from) + " (1" + (Utils.getCurrencySign(requireContext(), from)) + " = " + resource.model?.nonCashBuyValue + getString(R.string.currency_tjs) + ")"
                    } else if (resource is Resource.Error) {
                        binding.tvCurrencyTitle.isVisible = false
                        binding.tvCurrency.isVisible = false
                        binding.line2.isVisible = false
                    }
                }
                .launchIn(lifecycleScope)
        } else {
            binding.tvCurrencyTitle.isVisible = false
            binding.tvCurrency.isVisible = false
            binding.line2.isVisible = false
        }
    }

    private fun cashOut() {
        val operatorAccount = accountsAdapter.selectedAccount().sourceAccount
        val operatorAccountGate = accountsAdapter.selectedAccount().sourceAccountGate
        val sourceAccountType = accountsAdapter.selectedAccount().sourceAccountType
        // Only wallet accounts send a commission, and its text is cut to four characters before
        // conversion, so 3.4999 is sent as "3.49" and is not rounded.
        val commission =
            if (accountsAdapter.selectedAccount().sourceAccountType == "wallet") {
                Utils.somoniToDiram(this.commission.toString().take(4))
            } else {
                0
            }
        val amount = Utils.somoniToDiram(qrInfo.transactionAmount.toString())
        val invoice = qrInfo.billNumber
        // A new random id is made on every confirm tap, so each request carries its own order id.
        val orderId = UUID.randomUUID().toString()
        val deviceId = qrInfo.terminalLabel

        viewModel.cashOut(
            CashOutBody(
                sourceAccount = operatorAccount,
                sourceAccountType = sourceAccountType,
                sourceAccountGate = operatorAccountGate,
                destGateTransactionId = invoice,
                amount = amount,
                commission = commission,
                orderId = orderId,
                destAccount = deviceId
            )
        )
    }

    /**
     * Reads the adapter's selected account and the current commission at call time, so it must run
     * after a successful cash-out and before the selection changes.
     */
    private fun generateBundle(): Bundle {
        val list = ArrayList<PaymentConfirmationData>()
        list.add(
            PaymentConfirmationData(
                getString(R.string.write_off_account),
                accountsAdapter.selectedAccount().name + " " + accountsAdapter.selectedAccount().maskedNumber
            )
        )
        list.add(
            PaymentConfirmationData(
                getString(R.string.data),
                SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            )
        )
        // A value of 0.0 shows the no-commission text; otherwise the value is cut to four
        // characters with a comma, so 3.5 becomes "3,5".
        list.add(
            PaymentConfirmationData(getString(R.string.commission),
                if(commission > 0.0) commission.toString().replace(".", ",")
                    .take(4) else getString(R.string.no_commissions)
        )
        )
        list.add(
            PaymentConfirmationData(
                getString(R.string.history_status),
                getString(R.string.history_status_success)
            )
        )

        val currentDateTime = OffsetDateTime.now(ZoneOffset.UTC)
        // The 'Z' is literal text appended after the UTC time, which has six fractional digits.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        val date = currentDateTime.format(formatter)
        val commissionText = if (commission > 0.0) commission.toString().replace(".", ",")
            .take(4) else "0"

        // Positional arguments: besides blanks and nulls, it fills the account type, merchant
        // name, amount, the "tjs" code, the commission text, the account name and number, the UTC
        // timestamp and the cash-out title.
        val historyPayload = HistoryPayload(
            "",
            accountsAdapter.selectedAccount().sourceAccountType,
            "",
            "",
            "",
            qrInfo.merchantName,
            "",
            "",
            null,
            qrInfo.transactionAmount.toString(),
            "tjs",
            commissionText,
            accountsAdapter.selectedAccount().name,
            accountsAdapter.selectedAccount().sourceAccount,
            date,
            "",
            getString(R.string.cashout_title),
            "",
            0,
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "",
            "",
            null
        )

        return bundleOf(
            "confirmations" to list,
            "amount" to qrInfo.transactionAmount,
            "history" to historyPayload
        )
    }

    private fun initDataBinding() {
        binding.rvAccounts.apply {
            setHasFixedSize(true)
            adapter = accountsAdapter
        }

        binding.tvTerminalName.text = qrInfo.merchantName
        binding.tvTerminalAddress.text = qrInfo.pointOfInitiationMethod
        // Shows the amount exactly as its toString renders it, followed by the TJS currency
        // string.
        binding.tvAmount.text = "${qrInfo.transactionAmount} ${getString(R.string.currency_tjs)}"

        // The progress dialog opened here is closed by renderCashOut or by the limit dialog's
        // listener.
        binding.btnConfirm.saveOnClickListener {
            AlifAlert.showProgressDialog(requireContext())
            cashOut()
        }

        binding.tvCommissionDesc.setOnClickListener {
            goToScreenById(R.id.action_cashOutConfirmFragment_to_limitsFragment)
        }
    }

    /**
     * A successful account list leads to the limit request, whose renderLimit call is what hides
     * the loading dialog shown here.
     */
    private fun renderAccounts(state: CashAccountsState) {
        if (state.isLoading) {
            AlifAlert.showProgressDialog(requireContext())
        }

        if (!state.accounts.isNullOrEmpty()) {
            accountsAdapter.apply {
                items = state.accounts
                // Restores the selection kept in the shared view model, so the chosen account
                // survives view recreation.
                setSelected(viewModel.selectedItemPosition)
                currencyListener = {
                    calculateCurrency(it)
                }
            }
            binding.rvAccounts.scrollToPosition(viewModel.selectedItemPosition)
            binding.btnConfirm.isEnabled = true
            viewModel.getLimit()
        } else if (state.error.isNotEmpty()) {
            AlifAlert.toast(requireView(), state.error)
            AlifAlert.hideProgressDialog()
        }
    }

    /**
     * The branches are checked in order, so a success state wins over a terminal-limit flag or an
     * error.
     */
    private fun renderCashOut(state: CashOutState) {
        if (state.success) {
            AlifAlert.hideProgressDialog()
            goToScreenById(R.id.action_cashOutConfirm_to_cashOutSuccessFragment, generateBundle())
        } else if (state.terminalLimit) {
            // The progress dialog stays open until the user acts in this sheet; its listener then
            // hides the dialog and opens the map screen.
            val dialog = CashOutLimitBottomSheetDialog()
            dialog.setListener {
                AlifAlert.hideProgressDialog()
                goToScreenById(R.id.action_cashOutConfirmFragment_to_cashOutMapFragment)
            }
            dialog.show(parentFragmentManager, null)
        } else if (state.error.isNotEmpty()) {
            view?.let { AlifAlert.toast(it, state.error)}
            AlifAlert.hideProgressDialog()
        }
    }

    /**
     * A null limit leaves the commission unchanged but still hides the progress dialog.
     */
    private fun renderLimit(state: WalletLimitState) {
        state.limit?.let { limit ->
            calculateCommission(limit)

            accountsAdapter.apply {
                // The label shows the commission only when the callback reports a wallet selection
                // and the commission is above zero, for example "3,5" plus the TJS string.
                isWalletSelected = {
                    binding.tvCommission.text =
                        if (commission > 0.0 && it) commission.toString()
                            .replace(".", ",")
                            .take(4) + " " + getString(R.string.currency_tjs)
                        else
                            getString(R.string.no_commissions)
                }
            }
        }
        AlifAlert.hideProgressDialog()
    }

    /**
     * Both the toolbar arrow and the system back button return to cashPagerFragment and keep it on
     * the stack. Because this runs after onViewCreated sets its own toolbar listener, it replaces
     * that listener.
     */
    private fun setUpCallBack() {
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack(R.id.cashPagerFragment, false)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.cashPagerFragment, false)
            }
        })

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

        // Subscriptions are registered before getPaymentMethods runs, so the first account, limit
        // and cash-out states reach the render methods.
        viewModel.state
            .onEach(::renderAccounts)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.commonAppbar.title.text = getString(R.string.cashout_title)
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        initDataBinding()

        viewModel.apply {
            limitState.onEach(::renderLimit).launchIn(viewLifecycleOwner.lifecycleScope)
            cashOutState.onEach(::renderCashOut).launchIn(viewLifecycleOwner.lifecycleScope)
            getPaymentMethods()
        }

        // Lets visibility changes, such as the conversion row appearing, animate the parent's
        // size.
        binding.clParent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val graph = findNavController().graph
        // The cast assumes cashOutGraph is a nested NavGraph node in the current graph. The
        // pop-to-pager handlers are installed only when this fragment is not that graph's start
        // destination.
        val dest = graph.findNode(R.id.cashOutGraph)
        if ((dest as NavGraph).startDestinationId != R.id.cashOutConfirmFragment) {
            setUpCallBack()
        }
    }

    companion object
}
