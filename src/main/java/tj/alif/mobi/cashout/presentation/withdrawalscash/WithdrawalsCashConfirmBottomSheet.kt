/*
 * Shows a bottom sheet that summarizes a cash withdrawal, sends the withdrawal when the user
 * confirms, and reacts to its outcome. All displayed values and the request body come from the
 * "confirm_data" argument. The request goes through a view model shared across the cash-out
 * navigation graph. Each state it emits is handled by renderSuccess, which opens the payment
 * result screen, opens a closed-cash-register screen, or shows an error toast.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.R
import tj.alif.mobi.cashout.presentation.CashOutViewModel
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashState
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsConfirmData
import tj.alif.mobi.databinding.BottomsheetWithdrawalsCashConfirmBinding

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class WithdrawalsCashConfirmBottomSheet : Hilt_WithdrawalsCashConfirmBottomSheet() {

    /**
     * Read on first access; throws if the arguments are missing or hold no "confirm_data" entry,
     * so the sheet must always be opened with it.
     */
    private val confirmData by lazy {
        requireArguments().getParcelable<WithdrawalsConfirmData>("confirm_data")!!
    }

    /**
     * Inflated once and reused, so onCreateView always returns the same root view.
     */
    private val binding by lazy {
        BottomsheetWithdrawalsCashConfirmBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the cashOutGraph back stack entry, so this sheet and the other screens in that
     * graph share one instance and its state.
     */
    private val viewModel: CashOutViewModel by navGraphViewModels(R.id.cashOutGraph) { defaultViewModelProviderFactory }

    /**
     * Holds the current state collector, so a repeated confirm tap can stop the old collector
     * before starting a new one.
     */
    private var withdrawalsCashJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The amount appears twice, in the header and in the details row, formatted the same way.
        binding.tvConfirmAmount.text = Utils.currencyFormatter(
            requireContext(),
            confirmData.amount.toString(),
            confirmData.currency
        )
        binding.tvWithdrawalAmount.text = Utils.currencyFormatter(
            requireContext(),
            confirmData.amount.toString(),
            confirmData.currency
        )
        binding.tvWithdrawalCommission.text = Utils.currencyFormatter(
            requireContext(),
            confirmData.commission.toString(),
            confirmData.currency
        )
        binding.tvWithdrawalTotalAmount.text = Utils.currencyFormatter(
            requireContext(),
            confirmData.total,
            confirmData.currency
        )
        binding.tvWithdrawalWriteOffAccount.text = confirmData.name
        // Shows the device time when the sheet opens, not a time returned by the withdrawal.
        binding.tvWithdrawalDate.text = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
        binding.tvWithdrawalAddress.text = confirmData.address

        // Every tap sends a new request through the view model.
        binding.btnConfirm.setOnClickListener {
            // Wallet withdrawals are sent from the mobile number instead of the account
            val body = WithdrawalsCashBody(
                if (confirmData.sourceAccountType == "wallet") confirmData.mobiNumber else confirmData.sourceAccount,
                confirmData.sourceAccountType,
                confirmData.qrId,
                confirmData.currency,
                Utils.somoniToDiram(confirmData.amount.toString()),
                Utils.somoniToDiram(confirmData.commission.toString())
            )

            viewModel.withdrawalsCash(body)

            // Without this cancel, each tap would add another collector, and every state would be
            // rendered once per earlier tap.
            withdrawalsCashJob?.cancel()
            // Collected in the fragment's lifecycleScope, so collection ends when the fragment is
            // destroyed.
            withdrawalsCashJob = viewModel.withdrawalsCashState.onEach {
                renderSuccess(it)
            }.launchIn(lifecycleScope)
        }

    }

    /**
     * Each emission first shows or hides the progress dialog from isLoading. The branches are then
     * checked in order, so success takes priority over cashRegisterClose, which takes priority
     * over a non-empty error.
     */
    private fun renderSuccess(state: WithdrawalsCashState) {
        AlifAlert.showProgressDialog(state.isLoading, parentFragmentManager)
        if (state.success) {
            AlifAlert.hideProgressDialog()
            val paymentConfirmModel = PaymentConfirmModel()
            paymentConfirmModel.account = confirmData.name
            paymentConfirmModel.amount = confirmData.amount.toString()
            paymentConfirmModel.currency = confirmData.currency
            paymentConfirmModel.status = TransactionStatus.WithdrawalsCash
            goToScreenById(
                R.id.action_withdrawalCashConfirmDialog_to_paymentResultFragment,
                bundleOf("paymentConfirmModel" to paymentConfirmModel)
            )
        } else if (state.cashRegisterClose) {
            goToScreenById(
                R.id.action_withdrawalCashFragment_to_tariff,
                bundleOf(
                    "tariff_title" to getString(R.string.cash_register_name),
                    "tariff_desc" to getString(R.string.cash_register_close)
                )
            )
        } else if (state.error.isNotEmpty()) {
            // If the view is already gone, no toast is shown, but the progress dialog is still
            // hidden.
            view?.let { AlifAlert.toast(it, state.error) }
            AlifAlert.hideProgressDialog()
        }
    }

    companion object
}
