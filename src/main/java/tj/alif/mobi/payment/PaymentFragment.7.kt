package tj.alif.mobi.payment

import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.utils.Utils.Companion.clearCurrencyToNumber
import tj.alif.mobi.core.common.utils.Utils.Companion.currencyFormatter
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.utils.Utils.Companion.currencyLabel
import tj.alif.mobi.utils.Utils.Companion.hideKeyboard
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint
class PaymentFragment : AlifBaseFragment(), IRecyclerViewItemListener {

    private lateinit var paymentMethodFragment: PaymentMethodFragment
    private var trancheDialogFragment: TrancheDialogFragment? = null
    /**
     * These decide together whether payment may go ahead. accountEnable is null when the provider
     * has no regex.
     */
    private val amountEnable: MutableLiveData<Boolean> = MutableLiveData()
    private val accountEnable: MutableLiveData<Boolean> = MutableLiveData()
    private var hasMaxLoanBalance = false
    private var minAmount: Double? = null
    private var maxAmount: Double? = null
    /**
     * This is compared against the amount only when the account has a loan balance and
     * hasMaxLoanBalance is false.
     */
    private var maxLoanBalance: Double = 0.0
    private lateinit var providerDefaultField: ProviderFields
    private var myCreditLine: TranchePayload? = null
    private var accountPayload: CheckAccountPayload? = null
    /**
     * This holds the tranche number with its suffix removed by cleanCreditLine.
     */
    private var lastTrancheNumber = ""
    private var trancheCharacter = ""

    private var selectedMethod: PaymentMethodProps? = null
    private fun showTrancheDialog(trancheNumber: String = "") {
        // Tranches are requested by the number without its non-digit suffix
        var filterTrancheNumber = trancheNumber
        // Every non-digit character is gathered into one suffix string, so "12345A" gives "A" and
        // is requested as "12345". When non-digits are not next to each other, as in "12.3A", the
        // suffix ".A" is not found in the number and it is sent whole. An all-digit number is sent
        // unchanged because of the non-empty check.
        trancheCharacter = filterTrancheNumber.filterNot { it.isDigit() }
        if (filterTrancheNumber.contains(trancheCharacter) && isNotNullOrEmpty(trancheCharacter)) {
            filterTrancheNumber = filterTrancheNumber.substringBefore(trancheCharacter)
        }
        viewModel.getTranches(filterTrancheNumber)
            .observe(viewLifecycleOwner) { trancheResponse ->
                AlifAlert.showProgressDialog(false)
                view?.let {
                    hideKeyboard(requireActivity(), it)
                }
                when (trancheResponse.code) {
                    200 -> {
                        if (trancheResponse.payload != null) {
                            // The response is kept only for the unfiltered request, so the loan
                            // check in the dialog callback below sees every credit line, not a
                            // filtered subset.
                            if (filterTrancheNumber.isEmpty()) {
                                myCreditLine = trancheResponse.payload!!
                            }
                            var trancheList = emptyList<Tranche>()
                            trancheResponse.payload?.creditLines?.forEach {
                                if (it.tranches != null) {
                                    trancheList += it.tranches
                                }
                            }

                            trancheResponse.payload?.creditsWithoutCreditLine.let {
                                if (it != null) {
                                    trancheList += it
                                }
                            }

                            if (trancheList.isNotEmpty()) {

                                // A single result is applied straight away, with no selection
                                // dialog.
                                if (trancheList.size == 1) {
                                    lastTrancheNumber = cleanCreditLine(
                                        trancheList.first().trancheNumber,
                                        trancheCharacter
                                    )
                                    binding.extraDetailsInfo.visibility = View.VISIBLE
                                    viewModel.account.value = trancheList.first().trancheNumber

                                    showTrancheInfo(trancheList.first())
                                    showFocusAmount()

                                } else if (trancheNumber.contains(trancheCharacter) && isNotNullOrEmpty(
                                        trancheCharacter
                                    )
                                ) {
                                    // With a suffix, the match is exact against the full number,
                                    // suffix included.
                                    val listOfTranches =
                                        trancheList.filter { it.trancheNumber == trancheNumber }
                                    if (listOfTranches.isNotEmpty()) {
                                        binding.extraDetailsInfo.visibility = View.VISIBLE
                                        showTrancheInfo(listOfTranches.first())
                                    } else {
                                        lastTrancheNumber = ""
                                        binding.extraDetailsInfo.visibility = View.GONE
                                        AlifAlert.showAlert(
                                            requireContext(),
                                            "",
                                            resources.getString(R.string.tranche_not_found)
                                        )
                                        binding.paymentButton.isEnabled = false
                                        paymentMethodFragment.dismissBottomSheet()
                                    }

                                    // This runs after both the found and not-found branches. It
                                    // overwrites the value set above and in showTrancheInfo with
                                    // the cleaned text of the account field.
                                    lastTrancheNumber = cleanCreditLine(
                                        binding.phonePayment.text.toString(),
                                        trancheCharacter
                                    )
                                } else {
                                    // One flag is shared by both dialog callbacks. After the first
                                    // selection, later calls to either callback do nothing.
                                    val deletedItem = Ref.BooleanRef()
                                    trancheDialogFragment = TrancheDialogFragment.newInstance(
                                        trancheList,
                                        true,
                                        { trancheSelected ->
                                            if (!deletedItem.element) {
                                                deletedItem.element = true
                                                // Numbers longer than 10 characters keep only the
                                                // part before ".", and nothing else happens: no info
                                                // is shown and no account is set. For example,
                                                // "1234567890.2" is stored as "1234567890".
                                                if (trancheSelected.trancheNumber.length > 10) {
                                                    lastTrancheNumber =
                                                        trancheSelected.trancheNumber.substringBefore(
                                                            "."
                                                        )
                                                } else {
                                                    lastTrancheNumber = cleanCreditLine(
                                                        trancheSelected.trancheNumber,
                                                        trancheCharacter
                                                    )
                                                    binding.extraDetailsInfo.visibility =
                                                        View.VISIBLE
                                                    viewModel.account.value =
                                                        trancheSelected.trancheNumber
                                                    showTrancheInfo(trancheSelected)
                                                    showFocusAmount()
                                                }
                                            }

                                        }, { value ->
                                            if (!deletedItem.element) {
                                                // Account entry is reopened only if a stored credit
                                                // line has this type with a positive balance and the
                                                // provider accepts loan payments. Otherwise closing
                                                // the dialog leaves the form as it was.
                                                if (myCreditLine?.creditLines?.any {
                                                        it.creditType == 3061 && it.balance > 0 && providerData?.acceptLoanPayment == true
                                                    } == true
                                                ) {
                                                    amountShown = false
                                                    showLoanAmount(1)
                                                    binding.phonePayment.requestFocus()
                                                    binding.phonePayment.setCursorPosition(
                                                        viewModel.account.value as String
                                                    )
                                                    binding.phonePayment.showKeyboard()
                                                }
                                            }
                                        })
                                    trancheDialogFragment?.show(
                                        requireActivity().supportFragmentManager,
                                        "tranche"
                                    )
                                }
                            }
                        }
                    }

                    1541 -> {
                        with(AlifAlert) {
                            // An absent message falls back to an empty toast text.
                            requireView().toast(trancheResponse.message ?: "")
                        }
                        binding.extraDetailsInfo.visibility = View.GONE
                        accountEnable.value = false
                        binding.phonePayment.requestFocus()
                        binding.phonePayment.setCursorPosition(viewModel.account.value as String)
                        binding.phonePayment.showKeyboard()
                    }
                }
            }

    }

    /**
     * The suffix is recomputed from this tranche, so later cleanCreditLine calls use the suffix of
     * the tranche on screen.
     */
    private fun showTrancheInfo(tranche: Tranche) {

        trancheCharacter = tranche.trancheNumber.filterNot { it.isDigit() }
        lastTrancheNumber =
            cleanCreditLine(tranche.trancheNumber, trancheCharacter)

        binding.infoTxt.text = StringBuilder()
            .run {
                // A number with "." is shown as the prefix, then the tranche label filled with the
                // part after the dot. For example, "123.4" shows "123" followed by the label built
                // from "4".
                if (tranche.trancheNumber.contains(".")) {
                    append(
                        tranche.trancheNumber.substringBefore('.') +
                                " " + getString(
                            R.string.tranche_number,
                            tranche.trancheNumber.substringAfter('.')
                        )
                    )
                } else {
                    append(getString(R.string.tranche_number, tranche.trancheNumber))
                }
            }
            .run {
                append("\n").append(tranche.initials)
            }
            .run {
                append("\n")
                    .append(getString(R.string.tranche_date))
                    .append(" ").append(tranche.nextPaymentDay)
            }
            .run {
                append("\n")
                    .append(getString(R.string.tranche_amount))
                    .append(" ").append(tranche.nextPaymentAmount)
                    .append(currencyLabel(tranche.currencyCode))
            }
            .run {
                append("\n")
                    .append(getString(R.string.tranche_general_amount))
                    .append(" ").append(tranche.balance)
                    .append(currencyLabel(tranche.currencyCode))
            }
            .run {
                append("\n")
                    .append(getString(R.string.tranche_partner))
                    .append(" ").append(tranche.partner)
            }
            .toString()
    }


    /**
     * The when branches are ordered: the first failing check sets the state, so limits are checked
     * before card status, card balance and loan balance.
     */
    private fun validateAmount(amountEditText: Editable?) {
        changeTextSize(binding.amountPayment)

        // This is null when the provider field has no regex.
        accountEnable.value = providerDefaultField.regex?.let {
            viewModel.isAccountValid(binding.phonePayment.text.toString(), Regex(it))
        }
        // A lone "." counts as no amount. The view model then holds "0" and the error is cleared.
        if (amountEditText.isNullOrEmpty() || amountEditText.toString() == ".") {
            viewModel.amount.value = "0"
            amountEnable.value = false

            // The cashback helper is kept on an empty amount only when hasMaxLoanBalance is set.
            if (viewModel.cashBackAmount.isNotEmpty() && hasMaxLoanBalance) {
                binding.amountEditTextInputLayout.helperText = viewModel.cashBackAmount
            }

            binding.amountEditTextInputLayout.error = null
        } else {
            // Spaces are stripped first, so a separator typed with spaces around it still reaches
            // the check below.
            val value = replaceSpace(amountEditText.toString())
            viewModel.amount.value = value
            when {
                value.isEmpty() || value == "0" -> {
                    amountEnable.value = false
                }
                value == "." || value == "," -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.error_amount)
                }
                // minAmount and maxAmount must be set before any non-empty amount is entered, or
                // this throws.
                convertToDouble(clearCurrencyToNumber(value)) < minAmount!! -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.payment_min_limit) + " " +
                                currencyFormatter(
                                    requireContext(),
                                    minAmount.toString(),
                                    providerData.currency!!
                                )
                }
                convertToDouble(clearCurrencyToNumber(value)) > maxAmount!! -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.payment_max_limit) + " " +
                                currencyFormatter(
                                    requireContext(),
                                    maxAmount.toString(),
                                    providerData.currency!!
                                )
                }
                // A card with a non-empty status other than "active" blocks payment without
                // showing a message.
                isNotNullOrEmpty(selectedMethod?.cardStatus) && selectedMethod?.cardStatus != "active" -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error = null
                }

                // The card balance is compared only when it is marked reliable.
                selectedMethod?.isBalanceReliable == true && convertToDouble(clearCurrencyToNumber(value))
                        > convertToDouble(clearCurrencyToNumber(selectedMethod!!.balance)) -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.salom_has_no_limit)
                }

                // This branch sets only the error, and amountEnable keeps its previous value. The
                // limit applies only when hasMaxLoanBalance is false.
                isNotNullOrEmpty(accountPayload?.loanBalance) &&
                        !hasMaxLoanBalance && convertToDouble(clearCurrencyToNumber(value)) > maxLoanBalance -> {
                    binding.amountEditTextInputLayout.error =
                        getString(
                            R.string.loan_max_value_error,
                            currencyFormatter(maxLoanBalance.toString())
                        )
                }
                else -> {
                    amountEnable.value = true

                    // The error is set to an empty string here, not null.
                    binding.amountEditTextInputLayout.error = ""

                    if (viewModel.cashBackAmount.isNotEmpty()) {
                        // A non-zero cashback limit shows the text the view model already holds.
                        // Otherwise cashback is worked out as amount × rate / 100, so 250 at rate
                        // 2 gives 5.0.
                        binding.amountEditTextInputLayout.helperText =
                            if (isNotNullOrEmpty(providerData.cashBackLimit)
                                && providerData.cashBackLimit != "0"
                            ) {
                                viewModel.cashBackAmount
                            } else {

                                getString(R.string.cashback) + ": " + currencyFormatter(
                                    requireContext(),
                                    clearCurrencyToNumber(viewModel.amount.value as String).toDouble()
                                        .times(providerData.cashBackRate!!.toDouble())
                                        .div(100).toString(),
                                    providerData.currency!!
                                )
                            }
                    }
                }
            }
            // The suffix is shown once a non-zero value is entered and is never hidden by this
            // method.
            if (binding.amountSuffix.visibility != View.VISIBLE && value != "0") {
                binding.amountSuffix.viewVisible()
            }
        }
    }

}
