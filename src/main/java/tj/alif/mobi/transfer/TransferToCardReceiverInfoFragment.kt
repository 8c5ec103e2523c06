/*
 * Collects the receiver's names, checks them, and then runs a payment through
 * TransferToCardFinalPhaseViewModel, choosing the next step from the result code. The continue
 * button calls validate and, only if it passes, transfer. transfer writes the names into
 * viewModel.cardProfile and observes the LiveData from viewModel.payment. When a one-time code is
 * requested, the SMS dialog stores it in viewModel.otp and calls transfer again, so the payment is
 * resent with the same arguments and the current names. smsDialog holds the open code dialog
 * between these calls.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TransferToCardReceiverInfoFragmentBinding
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.transfer.cardProfile.TransferCardProfile
import tj.alif.mobi.utils.InputValidator

/**
 * The receiver's surname, name and patronymic for a transfer that needs them (TransferToCardFinalPhase for an
 * unverified sender to Uzbekistan or a full-name category without a card owner; TransferInternationalCardPayment
 * from Russia to Uzbekistan). The arguments carry the selection of the screen before ("sourceMethod", "amount",
 * "destMethod", "uiTransfer", and "gates" or "currency"); continuing sends the transfer with the names and opens
 * TransferMoneySuccess.
 */
@AndroidEntryPoint(Fragment::class)
class TransferToCardReceiverInfoFragment : Hilt_TransferToCardReceiverInfoFragment() {
    /**
     * Inflated without a parent on first access; onCreateView returns this same root each time it
     * runs.
     */
    private val binding by lazy { TransferToCardReceiverInfoFragmentBinding.inflate(layoutInflater, null, false) }
    private val viewModel: TransferToCardFinalPhaseViewModel by viewModels()
    /**
     * The open one-time-code dialog, or null when none is shown; later results use it to report a
     * wrong code or to dismiss it.
     */
    private var smsDialog: SMSCodeDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets data-binding expressions in the layout observe LiveData while this fragment is
        // alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ui = requireArguments().getParcelable<UiTransferCategoryModel>("uiTransfer")
        binding.commonAppbar.collapseToolbar.title = ui?.title ?: getString(R.string.transfer_to_card)
        binding.commonAppbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.phaseTitle.text = getString(R.string.receiver)
        binding.helperTxt.text = getString(R.string.transfer_latin_only)
        // validate runs on every tap, so errors from an earlier tap are cleared or replaced before
        // any transfer starts.
        binding.continueBtn.setOnClickListener { if (validate()) transfer() }
    }

    /** Surname and name in Latin letters (InputValidator); the patronymic may stay empty. */
    private fun validate(): Boolean {
        val surname = InputValidator.getTextErrorIdOrNull(binding.receiverSurname.text.toString().trim())
        val name = InputValidator.getTextErrorIdOrNull(binding.receiverName.text.toString().trim())
        val patronymic = binding.receiverPatronymic.text.toString().trim()
            .takeIf { it.isNotEmpty() }?.let { InputValidator.getTextErrorIdOrNull(it) }
        binding.receiverSurnameInputLayout.error = surname?.let { getString(it) }
        binding.receiverNameInputLayout.error = name?.let { getString(it) }
        binding.receiverPatronymicInputLayout.error = patronymic?.let { getString(it) }
        // For example, a valid surname and name with a blank patronymic give three nulls, and the
        // result is true.
        return surname == null && name == null && patronymic == null
    }

    private fun transfer() {
        val args = requireArguments()
        // If either payment method is missing from the arguments, the method returns before any
        // progress dialog is shown.
        val sourceMethod = args.getParcelable<PaymentMethodProps>("sourceMethod") ?: return
        val destMethod = args.getParcelable<PaymentMethodProps>("destMethod") ?: return
        val amount = args.getString("amount").orEmpty()
        // The constructor takes the name first, then the surname, then the patronymic.
        viewModel.cardProfile = TransferCardProfile(
            binding.receiverName.text.toString().trim(),
            binding.receiverSurname.text.toString().trim(),
            binding.receiverPatronymic.text.toString().trim()
        )
        // Surname first, with empty parts dropped; for example "Karimov", "Aziz" and "" give
        // "Karimov Aziz". The same string is passed twice to payment.
        val fullName = with(viewModel.cardProfile) { listOf(surname, name, patronymicName).filter { it.isNotEmpty() }.joinToString(" ") }
        AlifAlert.showProgressDialog(requireContext())
        // The "currency" argument, when present, takes precedence over the source method's
        // currency code.
        viewModel.payment(sourceMethod, amount, destMethod, fullName, fullName,
            currencyCode = args.getString("currency") ?: sourceMethod.currencyCode
        ).observe(viewLifecycleOwner) {
            AlifAlert.hideProgressDialog()
            // Code 1506 keeps the dialog open so the user can enter the code again; every other
            // code closes it.
            if (it.code != 1506) smsDialog?.dismiss()
            when (it.code) {
                // 200 opens the success screen with status "success" and 202 with "pending". "com"
                // is the commission from "gates", or "" when that argument is absent.
                200, 202 -> findNavController().navigateSafe(
                    R.id.transferMoneySuccessFragment, bundleOf(
                        "status" to if (it.code == 200) "success" else "pending",
                        "sourceMethod" to sourceMethod,
                        "destMethod" to destMethod,
                        "amount" to amount,
                        "com" to (args.getParcelable<CommissionResult>("gates")?.commissionAmount ?: "")
                    )
                )

                // A one-time code is required. Entering it stores the code and resends the payment
                // through transfer. The dismiss callback clears the reference, so a later result
                // does not touch a closed dialog.
                201 -> {
                    smsDialog = SMSCodeDialogFragment.newInstance(it.message, true, false, { otp ->
                        viewModel.otp = otp
                        transfer()
                    }, { smsDialog = null })
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }

                // Shows the wrong-code message inside the open dialog; if no dialog is open,
                // nothing is shown.
                1506 -> smsDialog?.wrongOtp(it.message)
                else -> AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }
}
