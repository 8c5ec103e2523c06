package tj.alif.mobi.payment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.contacts.DebounceTextChangeListener
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    private var isTaxItemsLoaded = false
    private lateinit var providerDefaultField: ProviderFields
    private var isMultiField = false
    private var hasMaxLoanBalance = false
    private lateinit var providerFields: List<ProviderFields>
    private var providerFieldsAdapter: ProviderFieldsAdapter? = null
    /**
     * Both flags start non-null because the observers read them with !!.
     */
    private val amountEnable = MutableLiveData(false)
    private val accountEnable = MutableLiveData(false)
    private var trancheCharacter: String? = null

    private var maxLoanBalance = 0.0
    private var accountPayload: CheckAccountPayload? = null
    private var lastTrancheNumber: String? = null

    var properties: JSONObject? = null
        private set
    var paymentConfirmModel: PaymentConfirmModel? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    private fun validateFields() {

        // Throws if providerDefaultField is uninitialized or has a null regex, so both must be set
        // before this runs. The compiled regex is captured by every listener below.
        val regex = providerDefaultField.regex!!.toRegex()

        binding.phonePayment.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus && binding.amountPayment.hasFocus() -> {
                    binding.amountPayment.clearFocus()
                    binding.phonePayment.clearFocus()
                }

                !hasFocus && binding.amountPayment.hasFocus() -> {
                    if (binding.phonePayment.text.isNotEmpty()) {
                        val isAccountValid = viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)

                        if (isAccountValid) {
                            // Проверяем, если accountEnable.value == true
                            if (accountEnable.value!!) {
                                // Если installment не равен "installment_uz", снова выставляем accountEnable
                                if (providerData.info?.installment != "installment_uz") {
                                    // LiveData setValue notifies observers even when the value is
                                    // unchanged, so this re-runs the accountEnable observer and
                                    // re-evaluates the payment button.
                                    accountEnable.value = true
                                }
                            } else {
                                // Если accountEnable.value != true, показываем ошибку
                                binding.phoneEditTextInputLayout.error = getString(R.string.error_fill_correctly)
                            }
                        } else {
                            // Ошибка, если аккаунт не валиден
                            binding.phoneEditTextInputLayout.error = getString(R.string.error_fill_correctly)
                        }
                    } else {
                        // Если поле пустое, ставим значение в 0 и показываем ошибку
                        binding.amountPayment.setText("0")
                        // Setting "0" fires the amount watchers, so validateAmount runs on it. For
                        // installments it is cleared again when the amount field regains focus.
                        binding.phoneEditTextInputLayout.error = getString(R.string.error_empty)
                    }
                }

                else -> {
                    // Убираем ошибку, если фокус сместился и accountEnable.value == true
                    if (accountEnable.value!!) {
                        binding.phoneEditTextInputLayout.error = null
                    }
                }
            }

            // Обработка случая, когда оба поля потеряли фокус
            if (!hasFocus && !binding.amountPayment.hasFocus()) {
                // Only an account whose cleaned value differs from lastTrancheNumber triggers the
                // lookup, so refocusing on the same tranche does not repeat it.
                if (binding.phonePayment.text.isNotEmpty() && binding.phonePayment.text.toString().isNotEmpty() &&
                    binding.phonePayment.text.toString().cleanCreditLine(trancheCharacter) != lastTrancheNumber) {
                    binding.amountPayment.requestFocus()
                    showAccountInfo()
                }
            }
        }




        changeTextSize(binding.phonePayment)
        binding.phonePayment.addTextChangedListener(
            DebounceTextChangeListener(
                this.lifecycle,
                1000
            ) { s: String? ->
                accountEnable.value = viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)
                // The first provider field holds the account. This throws if providerFields is
                // empty.
                providerFields.first().value = s.toString()
                // For installment_uz, extra info is shown whenever the account matches, even if s
                // is empty. Other providers go through the check below, which also requires a
                // non-empty s. So at most one call happens per change.
                if (providerData.info?.installment == "installment_uz" &&
                    viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)
                )
                    showExtraInfo()
                changeTextSize(binding.phonePayment)
                binding.phoneEditTextInputLayout.error = null
                if (!s.isNullOrEmpty() && viewModel.isAccountValid(binding.phonePayment.text.toString(), regex) &&
                    providerData.info?.installment != "installment_uz"
                )
                    showExtraInfo()
            }
        )

        if (providerFieldsAdapter != null && providerData.info?.objectInfo == true) {
            providerFieldsAdapter?.setFocusChangeListener {
                if (viewModel.isAccountValid(providerFields.first().value ?: "",
                        (providerFields.first().regex ?: "").toRegex()) && providerData.info?.objectInfo == true && !isTaxItemsLoaded
                )
                    loadTaxItems()
            }
        }

        binding.amountPayment.run {
            // Removing first keeps repeated calls from stacking the same amountWatcher.
            removeTextChangedListener(amountWatcher)
            addTextChangedListener(amountWatcher)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (binding.amountPayment.text.isNullOrEmpty()) {
                        // postValue applies later on the main thread, so amountEnable is not yet
                        // false when this listener returns.
                        amountEnable.postValue(false)
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.error_empty)
                        viewGone(binding.amountSuffix)
                    }

                } else {
                    viewVisible(binding.amountSuffix)
                    val account = binding.phonePayment.text.toString()
                    // Removes the "0" placeholder only when the cleaned account differs from
                    // lastTrancheNumber.
                    if (isInstallment() && account.cleanCreditLine(trancheCharacter) != lastTrancheNumber && binding.amountPayment.text.toString() == "0") binding.amountPayment.setText(
                        ""
                    )
                    val isAccountValid =
                        viewModel.isAccountValid(
                            providerFields.first().value ?: "",
                            (providerFields.first().regex ?: "").toRegex()
                        )
                    // Extra info is requested only when checkRequest is true and objectInfo is
                    // not. Object providers load tax items instead.
                    if ((viewModel.fieldsValidated(providerFields.size) || isAccountValid) && providerData.info?.checkRequest == true && providerData.info?.objectInfo != true) {
                        showExtraInfo()
                    }
                    if (providerData.info?.accountInfo == true || isInstallment())
                        showAccountInfo()
                    // isTaxItemsLoaded keeps tax items from loading again on each focus gain.
                    if (isAccountValid && providerData.info?.objectInfo == true && !isTaxItemsLoaded) {
                        loadTaxItems()
                    }
                }
            }
        }

        changeTextSize(binding.amountPayment)

        binding.amountPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                validateAmount(s)
            }

        })
        accountEnable.observe(viewLifecycleOwner) {
            binding.phoneEditTextInputLayout.setHintTextColor(
                if (it) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Primary500
                    )
                )
                else ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Basic300
                    )
                )
            )
            // The button needs both flags. amountEnable must stay non-null for the !! read.
            binding.paymentButton.isEnabled = if(it) amountEnable.value!! else false
        }
        amountEnable.observe(viewLifecycleOwner) {

            binding.amountEditTextInputLayout.setHintTextColor(
                if (it) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Primary500
                    )
                )
                else ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Basic300
                    )
                )
            )

            // In multi-field mode, the account flag follows the whole field set. Assigning it also
            // runs the accountEnable observer.
            if (isMultiField) accountEnable.value =
                viewModel.fieldsValidated(providerFields.size)

            binding.paymentButton.isEnabled =
                if (it) accountEnable.value!! else false

            // The loan limit is checked only when a balance is known and an amount is entered.
            if (accountPayload?.loanBalance == null) return@observe
            if (binding.amountPayment.text.toString().trim().isEmpty()) return@observe

            maxLoanBalance = (Utils.clearCurrencyToNumber(accountPayload?.loanBalance!!)).convertToDouble()
            val loanAmount = (Utils.clearCurrencyToNumber(binding.amountPayment.text.toString().trim())).convertToDouble()
            // Equal is allowed. With a balance of 1500.0, an amount of 1500.0 passes and 1500.01
            // disables the button.
            hasMaxLoanBalance = maxLoanBalance >= loanAmount

            // When the amount is invalid, the else branch disables the button anyway and clears
            // the error.
            if (it && !hasMaxLoanBalance) {
                binding.paymentButton.isEnabled = false
            } else {
                binding.amountEditTextInputLayout.error = null
                binding.paymentButton.isEnabled = if(it) accountEnable.value!! else false
            }

        }

    }

}
