package tj.alif.mobi.payment

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.databinding.PaymentFragmentBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint
class PaymentFragment :
    AuthenticatedFragment<PaymentFragmentBinding, PaymentViewModel>(
        PaymentViewModel::class.java
    ), IRecyclerViewItemListener {

    override val viewModel: PaymentViewModel by viewModels()
    private var lastTrancheNumber: String? = null
    private var trancheCharacter: String? = null
    private var accountPayload: CheckAccountPayload? = null
    private val accountEnable = MutableLiveData<Boolean>()
    var isMultiField = false
    override fun getViewBinding(): PaymentFragmentBinding {
        return PaymentFragmentBinding.inflate(layoutInflater)
    }

    private fun showCreditInfo(creditPayload: Credit) {
        val constructedString = StringBuilder()
        val goodsNames = StringBuilder()

        // Each name is followed by a space, so the list ends with a trailing space.
        creditPayload.goods?.forEach { goodsNames.append("${it.name} ") }

        constructedString.append("${getString(R.string.tranche_installments, creditPayload.number.toString())}\n${goodsNames}\n")
        constructedString.append("${getString(R.string.tranche_date)} ${creditPayload.nextPaymentDay}\n")
        // A null amount is formatted from the text "null".
        constructedString.append("${getString(R.string.tranche_amount)} ${Utils.currencyFormatter(requireContext(), creditPayload.nextPaymentAmount?.round().toString(), creditPayload.currency.toString())}\n")
        constructedString.append("${getString(R.string.tranche_general_amount)} ${Utils.currencyFormatter(requireContext(), creditPayload.totalAmount?.round().toString(), creditPayload.currency.toString())}")

        binding.infoTxt.text = constructedString.toString()
    }

    private fun showCreditInfoUz() {
        binding.phoneEditTextInputLayout.endIconMode =
            TextInputLayout.END_ICON_NONE
        var account = viewModel.account.value ?: ""
        val creditNumber = requireArguments().getParcelable<Credit>("credit")
        requireArguments().getBoolean("enterManually")
        binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        if (creditNumber != null) {
            // A credit passed in whose number matches the current account prefills its next
            // payment. Any other account clears the amount and runs the provider check.
            if (creditNumber.number == viewModel.account.value) {
                // Set before the amount is posted, so the watcher sees it when the text changes.
                AmountInputWatcher.moveToEnd = true
                binding.amountPayment.requestFocus()
                // postValue applies later on the main thread, not before the next line.
                viewModel.amountFormatted.postValue(AmountInputWatcher.currencyFormatter(creditNumber.nextPaymentAmount?.round().toString()))
                binding.extraDetailsInfo.viewVisible()
                showCreditInfo(creditNumber)
            } else {
                binding.amountPayment.setText("")
                showExtraInfo()
            }
        } else if (account.isNotEmpty()) {
            binding.amountPayment.setText("")
            showExtraInfo()
        }
    }

    private fun showExtraDetails(account: String, accountRegex: Regex) {
        val enterredTrancheNumber = account.cleanCreditLine(trancheCharacter)

        // defend against adding more than one dialog
        if (enterredTrancheNumber == lastTrancheNumber) return
        // The error reflects the field's text, while the dialog below depends on the passed
        // account.
        val isAccountCorrect = viewModel.isAccountValid(binding.phonePayment.text.toString(), accountRegex)
        if (!isAccountCorrect) binding.phoneEditTextInputLayout.error = getString(R.string.error_fill_correctly)
        if (account.isNotEmpty() && (viewModel.isAccountValid(account, accountRegex))) {
            // This compares the ViewModel's account, not the account argument.
            val enterredTrancheNumber = viewModel.account.value?.cleanCreditLine(trancheCharacter)
            // defend against adding more than one dialog
            if (enterredTrancheNumber != lastTrancheNumber) {
                showTrancheDialog(account)
            }
        }
    }


    private fun showExtraInfo() {
        // A null info or accountInfo counts as not true, so only provider 90 passes without it.
        if (providerData.info?.accountInfo != true && providerData.id != 90) return
        // Records the entered account before the check runs. showExtraDetails returns early while
        // the cleaned tranche number equals this value, so one number never opens a second dialog.
        lastTrancheNumber = binding.phonePayment.text.toString()
        // Stays false until a response confirms the account. Only provider 17's valid invoice and
        // codes 200 and 1582 set it back to true.
        accountEnable.value = false

        if (providerData.id == 17) {
            // Throws if the account LiveData has never been set.
            viewModel.checkInvoice(viewModel.account.value!!)
                .observe(viewLifecycleOwner) {
                    if (it.code == 200 && isNotNullOrEmpty(it.payload)) {
                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        accountEnable.value = true
                        binding.infoTxt.text = it.payload
                    } else {
                        binding.extraDetailsInfo.visibility = View.GONE
                        binding.phoneEditTextInputLayout.error = it.message
                    }
                }
        } else {
            binding.progressBar.viewVisible()

            viewModel.paymentCheck(providerData.id, providerData).observe(viewLifecycleOwner) {

                // Runs for every response code, including 400, so the progress indicators never
                // stay up.
                AlifAlert.showProgressDialog(false)
                binding.progressBar.viewGone()

                when (it.code) {
                    200 -> {
                        // A null info reaches the parser as the text "null".
                        val acc = CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                        accountEnable.value = true

                        // Provider 90 still enables the account and fills the amount, but shows no
                        // details panel and keeps no payload.
                        if (providerData.id != 90) {
                            binding.extraDetailsInfo.visibility = View.VISIBLE
                            accountPayload = acc
                            binding.infoTxt.text = acc?.message
                        }

                        acc?.invoiceAmount?.let { invoiceAmount ->
                            binding.amountPayment.apply {
                                setText(invoiceAmount.replaceSpace())
                                // The field is locked only for a positive parsed amount. With "0"
                                // or an empty amount it stays editable and takes focus instead.
                                if (invoiceAmount.isNotEmpty() && invoiceAmount.amountToDouble() > 0) {
                                    isEnabled = false
                                } else {
                                    requestFocus()
                                }
                            }
                        }
                    }
                    1531 -> {
                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        val span = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error
                            )
                        )
                        // The whole message is shown, with only the appended provider_error text
                        // coloured.
                        tj.alif.mobi.utils.Utils.setTextWithSpan(
                            binding.infoTxt,
                            "${it.message}\n\n${getString(R.string.provider_error)}",
                            getString(R.string.provider_error),
                            span
                        )
                    }
                    1582 -> {
                        val acc = CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                        accountEnable.value = true

                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        binding.infoTxt.text = acc?.message
                        acc?.invoiceAmount?.let { invoiceAmount ->
                            binding.amountPayment.apply {
                                setText(invoiceAmount.replaceSpace())
                                // Unlike code 200, this locks the field whatever the amount is.
                                isEnabled = false
                            }
                        }

                        val span = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error
                            )
                        )

                        // This must follow the assignment above, because it appends the
                        // temporary-error notice to the parsed message. Only the notice is
                        // coloured.
                        tj.alif.mobi.utils.Utils.setTextWithSpan(
                            binding.infoTxt,
                            "${binding.infoTxt.text}\n\n${getString(R.string.provider_error_temp)}",
                            getString(R.string.provider_error_temp),
                            span
                        )
                    }
                    // Leaves the panel, field error and amount as they are.
                    400 -> {

                    }
                    else -> {
                        binding.extraDetailsInfo.visibility = View.GONE
                        AlifAlert.setDialog(null)
                        binding.phoneEditTextInputLayout.error = it.message

                        // Outside multi-field mode, the error appears only under the account
                        // field.
                        if (isMultiField) {
                            AlifAlert.showAlert(
                                requireContext(),
                                getString(R.string.error),
                                it.message
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun showFocusAmount() {
        binding.amountPayment.requestFocus()
        showKeyboard(binding.amountPayment)
    }

    internal fun showFocusPhone() {
        binding.phonePayment.requestFocus()
        showKeyboard(binding.phonePayment)
    }


}
