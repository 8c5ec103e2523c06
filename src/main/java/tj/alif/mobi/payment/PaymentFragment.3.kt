package tj.alif.mobi.payment

import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.Regex
import tj.alif.mobi.BuildConfig
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.common.extensions.findNavControllerSafe
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.utils.addMask
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    lateinit var paymentMethodFragment: PaymentMethodFragment

    // for multi_field json
    var providerFieldsAdapter: ProviderFieldsAdapter? = null

    private lateinit var providerFields: List<ProviderFields>
    private lateinit var providerDefaultField: ProviderFields
    private lateinit var favorite: FavoritePayLoad
    private var isMultiField: Boolean = false
    private var categoriesId: List<Int>? = null
    private var invoiceLimits: List<TransactionLimit>? = null

    private val amountEnable: MutableLiveData<Boolean> = MutableLiveData()
    private val accountEnable: MutableLiveData<Boolean> = MutableLiveData()
    private var destMethod: PaymentMethodProps? = null

    private var paymentConfirmModel = PaymentConfirmModel()

    private fun initDataBinding() {

        binding.viewModel = viewModel

        providerData = arguments?.getParcelable<ProvidersPayload?>("service") ?: providerData
        providerFields = providerData.fields ?: emptyList()
        categoriesId = viewModel.getParentCategoriesId(providerData.categoryId ?: 0)
        // The provider needs at least one field. With an empty list this index throws, since
        // fields fall back to emptyList().
        providerDefaultField = providerFields[0]

        initFrequentPayment()
        showFocusAmount()

        // collapseToolbar
        binding.collapseToolbar.title = providerData.title

        // More than one field switches to the list adapter and hides the single phone input.
        isMultiField = providerFields.size > 1

        if (isMultiField) {
            binding.spinnerLayout.viewGone()
            binding.phoneEditTextInputLayout.viewGone()
            providerFieldsAdapter = ProviderFieldsAdapter(
                requireContext(),
                providerFields,
                {
                    viewModel.fieldsJson.postValue(it)
                },
                parentFragmentManager
            )
            binding.providerFields.viewVisible()
            binding.providerFields.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.providerFields.adapter = providerFieldsAdapter
            providerFieldsAdapter?.notifyDataSetChanged()
            viewModel.fieldsJson.observe(viewLifecycleOwner) {
                // Every JSON update re-runs validation against the total field count to enable the
                // account step.
                accountEnable.postValue(viewModel.fieldsValidated(providerFields.size))
            }
        }

        // A repeat from history keeps its own amount. Otherwise the "amount" argument, or "0" if
        // absent, is used only when no amount is set yet.
        if (requireArguments().get("from") != TransitionSource.FROM_HISTORY_REPEAT) {
            if (viewModel.amountFormatted.value.isNullOrEmpty()) {
                viewModel.amountFormatted.postValue(
                    requireArguments().getString("amount", "0").replaceComma()
                )
                amountEnable.postValue(true)
            }
        }

        if (requireArguments().containsKey("account")) {
            val acc = requireArguments().getString("account", "")
            // replace removes every occurrence of the code, not just a leading one. For example,
            // "+992123" becomes "123".
            if (acc.contains("+992")) {
                viewModel.account.postValue(requireArguments().getString("account", "").replace("+992", ""))
            } else if (acc.contains("+998")) {
                viewModel.account.postValue(requireArguments().getString("account", "").replace("+998", ""))
            } else {
                viewModel.account.value = requireArguments().getString("account", "")
            }

            setCursorPosition(
                binding.phonePayment,
                binding.phonePayment.text.toString()
            )
        }

        // Another screen returns a chosen account through the "account" key of this entry's saved
        // state.
        findNavControllerSafe()?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "account"
        )
            ?.observe(viewLifecycleOwner) {
                viewModel.account.postValue(it.toString())
                if (viewModel.isAccountValid(viewModel.account.value, Regex(providerFields.first().regex ?: ""))) {
                    // For "installment_uz", a valid account opens extra info instead of enabling
                    // the account step.
                    if (providerData.info?.installment == "installment_uz") {
                        showExtraInfo()
                    } else {
                        accountEnable.value = true
                    }
                }
            }

        binding.phoneEditTextInputLayout.prefixText = providerDefaultField.prefix
        binding.phonePayment.addMask(providerDefaultField.mask)
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.paymentMethodFragment) as PaymentMethodFragment
        // Salom is accepted only when info.salom.limit is true. A missing info or salom counts as
        // false.
        paymentMethodFragment.acceptSalom = providerData.info?.salom?.limit ?: false
        viewModel.salom
        // A favorite takes priority over installment and regular setup. Its stored functional
        // prefix is removed from the payee account before display.
        if (requireArguments().get("favorite") != null) {
            favorite = arguments?.getParcelable("favorite")!!
            viewModel.account.value = favorite.payeeAccount
            viewModel.amountFormatted.postValue(
                Utils.removeTailZeros(
                    Utils.diramToSomoni2(
                        favorite.amount.toString()
                    )
                )
            )

            if (favorite.providerFuncPrefix.isNotNullOrEmpty()) {
                viewModel.account.value = favorite.payeeAccount.replace(
                    favorite.providerFuncPrefix ?: "",
                    ""
                )
                functionalPrefixCallBack(favorite.providerFuncPrefix!!)
            }
            showAccountInfo(favorite.balance.isNotNullOrEmpty())
        } else if (isInstallment()) {
            if (requireArguments().get("tranche") != null) {
                val pmModel: Tranche = requireArguments().get("tranche") as Tranche
                viewModel.account.postValue(pmModel.trancheNumber)
                binding.extraDetailsInfo.visibility = View.VISIBLE
                showTrancheInfo(pmModel)
            } else {
                binding.phonePayment.requestFocus()
                setCursorPosition(
                    binding.phonePayment,
                    viewModel.account.value
                )
                binding.phonePayment.showKeyboard()

                showAccountInfo()
            }
        } else {
            // Focus is decided only after the payment method fragment reports it has loaded.
            paymentMethodFragment.loaderFinished.observe(viewLifecycleOwner, { isLoaded ->
                if (isLoaded) {
                    // This matches only when the title equals the string resource in the current
                    // locale.
                    if (providerData.title == getString(R.string.service_top_up_my_number)) {
                        binding.phonePayment.isEnabled = false
                        binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                        showFocusAmount()
                        setCursorPosition(
                            binding.amountPayment,
                            viewModel.amountFormatted.value
                        )
                    } else {
                        // Single-field providers with no account focus the phone field. Any
                        // prefilled account moves focus to the amount.
                        if (!isMultiField && viewModel.account.value.isNullOrEmpty()) {
                            showFocusPhone()
                        } else if (viewModel.account.value.isNotNullOrEmpty()) {
                            showFocusAmount()
                        }
                        showAccountInfo()
                    }
                }
            })
        }
        if (arguments?.getString("providerFuncPrefix", "").isNotNullOrEmpty()) {
            functionalPrefixCallBack(requireArguments().getString("providerFuncPrefix")!!)
        }
        // Posting the stripped value fires this observer again. The second pass no longer contains
        // the prefix, so the loop stops after one round.
        viewModel.account.observe(viewLifecycleOwner) {
            // Only these four prefixes are stripped from the account. Other prefixes stay in the
            // value.
            if (providerDefaultField.prefix == "+992" || providerDefaultField.prefix == "+996" || providerDefaultField.prefix == "+998" || providerDefaultField.prefix == "+380")
                if (it.contains(providerDefaultField.prefix!!))
                    viewModel.account.postValue(it.replace(providerDefaultField.prefix!!, ""))
        }
        if (providerDefaultField.title!!.isNotEmpty()) {
            binding.phoneEditTextInputLayout.hint = providerDefaultField.title
            // The sample is the title up to the first "(". For example, "Account (9 digits)" gives
            // "Account ". A title without "(" is kept whole.
            paymentConfirmModel.sample = providerDefaultField.title!!.substringBefore("(")
        }

        // Only disableDecimal == true restricts input to whole numbers. Null or false allows
        // decimal and signed input.
        if (providerData.info?.disableDecimal == true) {
            binding.amountPayment.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.amountPayment.inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        }
        binding.phonePayment.inputType =
            tj.alif.mobi.utils.Utils.getKeypadLayoutType(providerDefaultField.keyboard!!)
        if (isInstallment()) {
            val regex = Regex(providerDefaultField.regex!!)

            binding.phoneEditTextInputLayout.endIconDrawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_list
            )
            binding.phoneEditTextInputLayout.setEndIconOnClickListener {
                // The tranche list opens only for an account matching the default field's regex.
                if (viewModel.isAccountValid(viewModel.account.value, regex)) {
                    navigateToInstallmentsTranches(viewModel.account.value!!)
                }
            }
        }
        if (requireArguments().getBoolean("mobile", false)) {
            binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            binding.phoneEditTextInputLayout.endIconDrawable = ContextCompat
                .getDrawable(requireContext(), R.drawable.user_add)
            binding.phoneEditTextInputLayout.setEndIconOnClickListener {
                if (viewModel.checkContactPermission())
                    viewModel.getAllNumbers(requireActivity().contentResolver)
                else
                    requestContactPermission()
            }
        }
        setProviderIcon()
        binding.paymentButton.setOnClickListener {

            // Debug builds skip the clock check and go straight to confirmation.
            if (BuildConfig.DEBUG) {
                it.findNavController().navigate(BottomSheetDirections.toConfirm(paymentConfirmModel))
            } else {
                // When no setting is loaded, sysDate falls back to the current time, so the
                // difference is about zero and the check passes.
                val sysDate = SettingsHelper.setting?.sysDate ?: System.currentTimeMillis()
                val mSdate = sysDate - System.currentTimeMillis()
                // 1000 * 60 * 60 * 24 * 2 is 172,800,000 ms, two days, which still fits in an Int.
                // If the settings' sysDate is three days ahead of the device clock, the difference
                // is 259,200,000 and the dialog blocks navigation. A device clock running ahead
                // gives a negative difference and always passes.
                if (mSdate > 1000 * 60 * 60 * 24 * 2) {
                    showMessageDialog(message = getString(R.string.verif_date_time_err))
                } else {
                    it.findNavController().navigate(BottomSheetDirections.toConfirm(paymentConfirmModel))
                }
            }
        }
        // The provider is passed after acceptSalom is set above.
        paymentMethodFragment.setProvider(providerData)

        binding.amountSuffix.text = Utils.getCurrencySign(requireContext(), providerData.currency)
        binding.amountSuffix.visibility = if (viewModel.amount.value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        setLimit()
        validateFields()
        setFunctionalPrefix()

        if (providerData.cashBackRate.isNotNullOrEmpty()) {
            // Cashback text appears only for a non-empty rate other than "0". A non-empty limit
            // other than "0" replaces it with rate plus limit.
            if (providerData.cashBackRate != "0") {
                viewModel.setCashBackAmount(
                    "${getString(R.string.cashback)} ${providerData.cashBackRate}%"
                )

                if (providerData.cashBackLimit!!.isNotEmpty()) {
                    if (providerData.cashBackLimit != "0") {
                        viewModel.setCashBackAmount(
                            "${getString(R.string.cashback)} ${providerData.cashBackRate}%, ${
                                getString(
                                    R.string.payment_cashback_limit,
                                    "${providerData.cashBackLimit}", Utils.getCurrencySign(
                                        requireContext(),
                                        providerData.currency
                                    )
                                )
                            }"
                        )
                    }
                }
            }
        }
        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            viewModel.limits.observe(viewLifecycleOwner) {
                val nextMonthLimit = it.payload?.transactionLimits?.firstOrNull { t ->
                    t.isNextMonthLimit
                }
                // Bonus percentage is observed only when some limit is marked as next month's.
                if (nextMonthLimit != null) {
                    viewModel.limitsProfiles
                    viewModel.bonusPercentage.observe(viewLifecycleOwner){
                        changeBonusPercentage(it)
                    }
                }
            }
        }

        handleMyId()
        // This runs after the default above, so a passed "amount" overrides it with the formatted
        // value and moves focus to the amount field.
        arguments?.getString("amount")?.let {
            viewModel.amountFormatted.value = AmountInputWatcher.currencyFormatter(it)
            binding.amountPayment.requestFocus()
        }

        // Only provider id 17 observes invoice limits. A 200 response with a payload sets an
        // invoice destination with an empty destPan before the limit is applied.
        if (providerData.id == 17) {
            viewModel.invoiceLimits.observe(viewLifecycleOwner) {
                if (it.code == 200 && it.payload != null) {
                    invoiceLimits = it.payload!!.transactionLimits
                    destMethod = PaymentMethodProps(
                        destPan = "",
                        currencyCode = Currency.NOCODE.code,
                        allowSalom = false,
                        allowDraft = false,
                        gateType = Gate.ALIF_PAY.type,
                        type = AccountType.INVOICE.value
                    )
                    changeInvoiceLimit()
                }
            }
        }
    }
}
