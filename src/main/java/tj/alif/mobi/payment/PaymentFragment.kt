/*
 * Runs the payment screen for one provider. It reads the provider from the arguments, sets up the
 * account and amount inputs, and checks them against the provider's regex and amount limits. When
 * the user confirms, it hands the chosen source method to the child PaymentMethodFragment, then
 * posts the payment through the view model and routes to a web page, the SMS code dialog, an alert
 * or the result screen depending on the response code. Two LiveData flags, amountEnable and
 * accountEnable, must both be true for the payment button to be enabled. Installment providers
 * take an extra path: the account is looked up as tranches and picked from a dialog, while
 * lastTrancheNumber and trancheCharacter remember the last lookup so it is not repeated.
 * initDataBinding, called from onViewCreated, must run first, because it fills the lateinit
 * provider fields and attaches every listener.
 */
package tj.alif.mobi.payment

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fensanix.sdk.support.ext.getDp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import org.json.JSONObject
import tj.alif.mobi.BuildConfig
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentFrequentAdapter
import tj.alif.mobi.adapters.ProviderFieldsAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.findNavControllerSafe
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.contacts.DebounceTextChangeListener
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.AdjustEventTrackerHelper.CustomAdjustEvents
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.cleanCreditLine
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.common.utils.Utils.Companion.clearCurrencyToNumber
import tj.alif.mobi.core.common.utils.Utils.Companion.currencyFormatter
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.FrequentPaymentType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.PaymentFragmentBinding
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.salom.presentation.screens.salomcondition.SalomConditionScreenModel
import tj.alif.mobi.utils.Utils.Companion.currencyLabel
import tj.alif.mobi.utils.Utils.Companion.hideKeyboard
import tj.alif.mobi.utils.addMask
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt entry point for the payment screen. As an IRecyclerViewItemListener it receives the picked
 * source payment method through onItemClicked, which recomputes the amount limits and re-runs
 * amount validation.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    /**
     * Inflated lazily from layoutInflater, so this fragment instance keeps one binding object;
     * onCreateView returns its root every time it is called.
     */
    internal val binding by lazy { PaymentFragmentBinding.inflate(layoutInflater) }
    /**
     * Default preferences are read by setProviderIcon for the image base URL and the country code.
     */
    private val defaultPrefs by lazy { PreferenceHelper.defaultPreference(requireContext()) }
    /**
     * Scoped to this fragment. It holds the account, amount, amountFormatted, selectedPrefix and
     * otp values that the methods below read and write.
     */
    internal val viewModel: PaymentViewModel by viewModels()
    /**
     * Assigned in initDataBinding from the child fragment manager; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodFragment: PaymentMethodFragment
    // for multi_field json
    var providerFieldsAdapter: ProviderFieldsAdapter? = null
    /**
     * Set only when a tranche lookup returns several tranches. While it is non-null,
     * showAccountInfo skips the installment lookups, and onDestroy dismisses it.
     */
    var trancheDialogFragment: TrancheDialogFragment? = null


    /**
     * Both amount and account inputs start disabled until something sets these to true.
     * These decide together whether payment may go ahead. accountEnable is null when the provider
     * has no regex. Both flags start non-null because the observers read them with !!.
     */
    private val amountEnable = MutableLiveData<Boolean>(false)
    /**
     * Set from the account regex check in validateAmount and in the debounced phone watcher, from
     * fieldsValidated in multi-field mode, and from server replies in showExtraInfo, loadTaxItems
     * and showTrancheDialog; showExtraInfo resets it to false before each check.
     */
    private val accountEnable = MutableLiveData<Boolean>(false)
    /**
     * Source payment method reported by onItemClicked. showConfirm returns early while it is null,
     * and confirmPayment and showConfirm read it with !! after that point.
     */
    private var selectedMethod: PaymentMethodProps? = null
    /**
     * Built only for provider 17 when the invoice limits arrive. invoiceLimits is assigned in the
     * same step, so changeInvoiceLimit reaches destMethod!! only after both exist.
     */
    private var destMethod: PaymentMethodProps? = null
    /**
     * Parsed account check result from showExtraInfo (code 200, provider other than 90). Its
     * loanBalance caps the amount in validateAmount and in the amountEnable observer.
     */
    private var accountPayload: CheckAccountPayload? = null
    /**
     * The first provider field. Its prefix, mask, regex, title and keyboard configure the single
     * account input, and its title becomes the first confirmation row.
     */
    private lateinit var providerDefaultField: ProviderFields
    /**
     * Both bounds stay null until setLimit or changeInvoiceLimit assigns them, and validateAmount
     * reads them with !!.
     */
    private var maxAmount: Double? = null
    private var minAmount: Double? = null
    /**
     * Transaction limits from viewModel.invoiceLimits, used only for provider 17 through
     * changeInvoiceLimit.
     */
    private var invoiceLimits: List<TransactionLimit>? = null
    private lateinit var providerFields: List<ProviderFields>
    /**
     * Becomes true once the tax items dialog has been shown, which stops both focus paths from
     * calling loadTaxItems again.
     */
    private var isTaxItemsLoaded: Boolean = false
    /**
     * The SMS code dialog opened on response 201. It is kept so that a later response can either
     * dismiss it or report a wrong code into it.
     */
    private var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Account number, as cleaned by cleanCreditLine, of the last tranche or account lookup; an
     * empty string means none yet. Several methods compare against it and return early, so the
     * same number is not looked up twice.
     */
    private var lastTrancheNumber = ""
    /**
     * One watcher instance per fragment. validateFields removes it before adding it again, so
     * repeated calls never stack two copies, and onContactsClick removes it before leaving the
     * screen.
     */
    private val amountWatcher by lazy { AmountInputWatcher(binding.amountPayment) }
    /**
     * Kept so that validateFields can remove the previous debounced watcher before attaching a new
     * one.
     */
    private var phoneTextWatcher: TextWatcher? = null
    private var amountTextWatcher: TextWatcher? = null
    /**
     * Non-digit part of the last tranche number, recomputed in showTrancheDialog and
     * showTrancheInfo; for example "12345.2" gives "." and "12345" gives "".
     */
    private var trancheCharacter = "."
    /**
     * Mixpanel properties for the PAYMENT event. The same object is reused, so each successful
     * payment overwrites the same keys.
     */
    private var properties = JSONObject()
    /**
     * Assigned only when the arguments carry "favorite"; showAccountInfo reads its balance only
     * when it is called with true, which happens only on that path.
     */
    private lateinit var favorite: FavoritePayLoad
    private var isMultiField = false
    /**
     * Parent category ids of the provider's category, looked up once in initDataBinding;
     * requestAdjust picks the analytics events from them.
     */
    private var categoriesId = listOf<Int>()
    /**
     * Stops showLoanAmount from rewriting the info text; only the tranche dialog's dismiss path
     * resets it to false.
     */
    private var amountShown = false


    /**
     * Reads min and max from LimitHelper for the pair selected method → invoice destination, in
     * the selected method's currency. If there are no invoice limits or no selected method, it
     * uses the fixed bounds 1.0 to 4800.0.
     */
    private fun changeInvoiceLimit() {
        invoiceLimits?.let { list ->
            selectedMethod?.let {
                val limit = LimitHelper.getLimit(it, destMethod!!, list, it.currencyCode)
                limit?.let {
                    minAmount = limit.minAmount
                    maxAmount = limit.maxAmount
                }
                // This return runs even when LimitHelper finds no limit, so in that case the
                // previous min and max stay in place instead of the fallback.
                return
            }
        }
        // Fallback bounds when no invoice limit applies
        minAmount = 1.0
        maxAmount = 4800.0
    }

    /**
     * Uses 13sp when the field is empty and the country is not UZ, and 18sp otherwise. For
     * example, an empty field in UZ still gets 18sp. Called on every amount validation and after
     * each debounced change to the account.
     */
    private fun changeTextSize(view: EditText) {
        if (view.text.isNullOrEmpty()
            && SettingsHelper.getCountryCode() != CountryCode.UZ.name) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
    }

    /**
     * Stored only when getTranches ran with an empty number, so it holds the full credit line
     * list. onNextClick opens the tranche dialog when it exists, and showLoanAmount reads its
     * credit lines.
     */
    private var myCreditLine: TranchePayload? = null
    /**
     * Filled in the amountEnable observer from accountPayload.loanBalance. hasMaxLoanBalance
     * becomes false when the typed amount is above it, which makes validateAmount show
     * loan_max_value_error and hide the cashback helper.
     */
    private var maxLoanBalance: Double = 0.0
    private var hasMaxLoanBalance = true

    // Drops a trailing "." from the tranche number
    private fun checkTranche(tranche: String): String {
        // Example: "12345." becomes "12345", while "12345.2" and "12345" are returned unchanged.
        return if (tranche.contains(".") && tranche.substringAfter(".").isEmpty()) {
            tranche.substringBefore(".")
        } else {
            tranche
        }
    }

    /**
     * Filled step by step in showConfirm and confirmPayment, then passed whole to the result
     * screen; handleMyId sends the same object after a successful identification.
     */
    internal var paymentConfirmModel = PaymentConfirmModel(operationType = OperationType.PAYMENT)


    /**
     * Runs the payment request once the commission is known, builds the confirmation rows, then
     * routes by response code. It is called from showConfirm's callback, and again from the SMS
     * dialog callbacks, each time with a new request and a new observer.
     */
    internal fun confirmPayment(commResult: CommissionResult, currency: String) {
        AlifAlert.showProgressDialog(true, requireActivity().supportFragmentManager)
        // Local non-null copy, so the callbacks below read the same method even if selectedMethod
        // changes while the request is in flight.
        val selectedMethod = this.selectedMethod!!
        viewModel.payment(selectedMethod, providerData).observe(viewLifecycleOwner) { model: PaymentModel? ->
            val list = ArrayList<PaymentConfirmationData>()
            // Row label is the field title cut before "(", so "Account (9 digits)" becomes
            // "Account ".
            val key = providerDefaultField.title!!.substringBefore("(")
            val value = providerDefaultField.prefix + " "+ viewModel.account.value.toString()
            list.add(
                PaymentConfirmationData(key, value)
            )
            list.add(
                PaymentConfirmationData(getString(R.string.data),
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(
                        Date()
                    )
                )
            )
            list.add(
                PaymentConfirmationData(getString(R.string.payment_method),
                    selectedMethod.accountName)
            )
            list.add(
                PaymentConfirmationData(getString(R.string.commission),
                    commResult.commissionAmount)
            )
            AlifAlert.showProgressDialog(false)
            // For a single field this replaces the prefixed account set by showConfirm with the
            // bare account; multi-field providers take the combined value from getDestAccount.
            if (!isMultiField) {
                paymentConfirmModel.account = viewModel.account.value as String
            } else {
                paymentConfirmModel.account = viewModel.getDestAccount()
            }
            // Trailing zeros are removed, then commas and spaces, before the amount goes to the
            // result screen and to analytics.
            paymentConfirmModel.amount = Utils.removeTailZeros(viewModel.amount.value!!)
                .replaceCommaAndSpace()
            paymentConfirmModel.title = providerData.title ?: ""
            paymentConfirmModel.paymentMethod = selectedMethod.method
            paymentConfirmModel.serviceId = providerData.id
            paymentConfirmModel.currency = providerData.currency ?: ""
            paymentConfirmModel.img = providerData.img ?: ""
            paymentConfirmModel.sourceAccountId = selectedMethod.accountId
            // OTP is cleared after every response, so a retry sends no code unless the SMS dialog
            // sets a new pin first.
            viewModel.otp = ""
            // The SMS dialog is dismissed for every code except 1506, where it stays open so
            // wrongOtp can show the message in it.
            if (model?.code != 1506) {
                smsDialog?.dismiss()
            }
            when (model?.code) {
                // 200 marks the payment SUCCESS; 202 and 203 mark it PENDING. Both send the
                // analytics event and add a rate row when currency is not empty. If the payload is
                // not empty, the user goes to the web page with that payload as the URL and the
                // result screen is skipped.
                200, 202, 203 -> {
                    paymentConfirmModel.status = if (model.code == 200){
                        TransactionStatus.SUCCESS
                    } else {
                        TransactionStatus.PENDING
                    }
                    properties.put("providerId", providerData.id)
                    properties.put("parentId", providerData.categoryId)
                    properties.put("provider Name", arguments?.getString("serviceTitle"))
                    properties.put("source", selectedMethod.providerMethod.toString())
                    properties.put("sum", paymentConfirmModel.amount)
                    properties.put("status", paymentConfirmModel.status)
                    MixPanelHelper.sendEvent(
                        MixPanelEvents.PAYMENT.value, properties)
                    if (currency.isNotEmpty()) {
                        list.add(
                            PaymentConfirmationData(
                                getString(R.string.payment_method_currency_rate),
                                currency
                            )
                        )
                    }
                    if (model.payload.isNotNullOrEmpty()) {
                        view?.let {
                            Navigation.findNavController(it).navigateSafe(
                                R.id.action_paymentFragment_to_webKitFragment,
                                bundleOf(
                                    "url" to model.payload,
                                    "title" to providerData.title
                                )
                            )
                            return@observe
                        }
                    }
                }

                // Builds a 3DS page from d3Url and d3FormData and passes it to the web screen as
                // "dataUiText"; if either is missing, null is passed.
                303 -> {
                    val data = model.webPayload
                    val bundle = bundleOf()
                    bundle.putSerializable(
                        "dataUiText",
                        data?.let {data.d3FormData?.let {
                                tj.alif.mobi.core.ui.utils.Utils.generate3DSWebView(
                                    data.d3Url.toString(), it,
                                    this@PaymentFragment.requireContext()
                                )
                            } }
                    )
                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_paymentFragment_to_webKitFragment,
                        bundle
                    )
                }

                // Opens the SMS dialog. The first callback stores the pin in viewModel.otp and
                // retries; the second retries with otp still empty, since it was cleared above.
                201 -> {
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        model.message, true, false, { pin ->
                            viewModel.otp = pin
                            confirmPayment(commResult, currency)
                        }, {
                            confirmPayment(commResult, currency)
                        }
                    )
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                    return@observe
                }

                // Shows the MyID dialog; its action calls handleMyId, which listens again for the
                // "ResultCode" result.
                1574 -> {
                    Popups.showMyIdFullDialog(requireContext(), MyIDType.TRANSFER) {
                        handleMyId()
                    }
                    return@observe
                }

                // Shows the turnover alert, with the flag true only for 1578; closing it pops this
                // screen off the back stack.
                1579, 1578 -> {
                    AlifAlert.turnoverAlert(
                        requireContext(),
                        model.message,
                        model.code == 1578
                    ){
                        view?.findNavController()?.popBackStack()
                    }
                    return@observe
                }

                1506 -> smsDialog?.wrongOtp(model.message)

                else -> if (model?.code!! >= 1500) {
                    AlifAlert.showAlert(
                        requireContext(),
                        message = model.message
                    )
                    return@observe
                } else {
                    paymentConfirmModel.status = TransactionStatus.FAILED
                }
            }
            // The rows are attached last, so they include the optional rate row added for success
            // and pending.
            paymentConfirmModel.data = list
            view?.let {
                ArrayList<Any>().clear()
                Navigation.findNavController(it).navigateSafe(
                    R.id.action_paymentFragment_to_paymentResultFragment,
                    bundleOf(
                        "paymentConfirmModel" to paymentConfirmModel,
                        "balance" to providerData.info?.balance,
                        "providerFuncPrefix" to viewModel.selectedPrefix,
                        "providerFields" to viewModel.providerFields,
                        "receiver" to providerData.title
                    )
                )
            }
        }
    }

    /**
     * Stores the chosen functional prefix in the view model and shows it in the spinner field.
     * showConfirm later puts it between the field prefix and the account.
     */
    internal fun functionalPrefixCallBack(prefix: String) {
        viewModel.selectedPrefix = prefix
        binding.spinnerEditText.setText(prefix)
    }

    /**
     * Passes the current amount along with the fromPayment flag. initDataBinding observes the
     * "account" entry of this back stack entry's saved state handle for an account coming back.
     */
    private fun gotoContacts() {
        view?.let {
            Navigation.findNavController(it).navigateSafe(
                R.id.action_paymentFragment_to_contactsFragment,
                bundleOf(
                    "fromPayment" to true,
                    "amount" to viewModel.amount.value
                )
            )
        }
    }

    /**
     * Registers a listener for the "ResultCode" fragment result, then calls getMyIdError. A
     * returned code is posted to identification: 200 opens the result screen with the current
     * paymentConfirmModel, and anything else shows the server message. Setting a listener again
     * for the same key replaces the earlier one, so calling this from both initDataBinding and the
     * 1574 branch keeps a single listener.
     */
    private fun handleMyId() {
        setFragmentResultListener("ResultCode") { _: String, bundle: Bundle ->
            val code = bundle.getString("code")
            val obj = JSONObject()
            obj.put("code", code)
            viewModel.identification(obj).observe(viewLifecycleOwner) { serviceModel ->
                when (serviceModel.code) {
                    200 -> {
                        view?.let {
                            Navigation.findNavController(it).navigateSafe(
                                R.id.action_paymentFragment_to_paymentResultFragment,
                                bundleOf(
                                    "paymentConfirmModel" to paymentConfirmModel,
                                    "balance" to providerData.info?.balance,
                                    "providerFuncPrefix" to viewModel.selectedPrefix,
                                    "providerFields" to viewModel.providerFields,
                                    "receiver" to providerData.title
                                )
                            )
                        }
                    }

                    else -> {
                        AlifAlert.showAlert(
                            requireContext(),
                            message = serviceModel.message
                        )
                    }
                }
            }
        }
        getMyIdError()
    }

    /**
     * Sets up the screen in order: provider data and fields first, because almost everything below
     * reads providerDefaultField, providerFields or isMultiField. Then come the argument-specific
     * paths (favorite, installment, other), the input setup, limits, validation listeners,
     * cashback text, UZ limits, MyID and invoice limits.
     */
    private fun initDataBinding() {

        binding.setViewModel(viewModel)

        // Keeps the current providerData when the "service" argument is missing.
        providerData = arguments?.getParcelable<ProvidersPayload?>("service") ?: providerData
        providerFields = providerData.fields ?: emptyList()
        categoriesId = viewModel.getParentCategoriesId(providerData.categoryId ?: 0)
        // Indexing [0] throws when the provider has no fields, so a provider must have at least
        // one.
        providerDefaultField = providerFields[0]

        initFrequentPayment()
        showFocusAmount()

        // collapseToolbar
        binding.collapseToolbar.title = providerData.title

        // More than one field switches to the adapter list and the combined account from
        // getDestAccount.
        isMultiField = providerFields.size > 1

        // In multi-field mode the single input and spinner are hidden. The adapter reports the
        // field values as JSON into fieldsJson, and every change recomputes accountEnable through
        // fieldsValidated.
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
                accountEnable.postValue(viewModel.fieldsValidated(providerFields.size))
            }
        }

        // Unless the screen comes from repeating a history payment, an empty amountFormatted is
        // filled from the "amount" argument (default "0", commas replaced) and amountEnable is set
        // to true.
        if (requireArguments().get("from") != TransitionSource.FROM_HISTORY_REPEAT) {
            if (viewModel.amountFormatted.value.isNullOrEmpty()) {
                viewModel.amountFormatted.postValue(
                    requireArguments().getString("amount", "0").replaceComma()
                )
                amountEnable.postValue(true)
            }
        }

        // Strips a +992 or +998 country code from the passed account; for example "+992901234567"
        // becomes "901234567". Other accounts are set as they are.
        if (requireArguments().containsKey("account")) {
            val acc = requireArguments().getString("account", "")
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

        // An account handed back through the saved state handle replaces the current one. If it
        // matches the first field's regex, installment_uz providers run the server check, and all
        // other providers enable the account directly.
        findNavControllerSafe()?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "account"
        )
            ?.observe(viewLifecycleOwner) {
                viewModel.account.value = it.toString()
                if (viewModel.isAccountValid(viewModel.account.value, Regex(providerFields.first().regex ?: ""))) {
                    if (providerData.info?.installment == "installment_uz") {
                        showExtraInfo()
                    } else {
                        accountEnable.value = true
                    }
                }
            }

        // Prefix text and input mask come from the first field; setFunctionalPrefix may later
        // extend the prefix text.
        binding.phoneEditTextInputLayout.prefixText = providerDefaultField.prefix
        binding.phonePayment.addMask(providerDefaultField.mask)
        // Child fragment that lists the source methods and runs the commission and confirmation
        // step. acceptSalom defaults to false when the provider has no salom limit.
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.paymentMethodFragment) as PaymentMethodFragment
        paymentMethodFragment.acceptSalom = providerData.info?.salom?.limit ?: false
        viewModel.getSalom()
        // Exactly one of three paths runs: a saved favorite, an installment provider, or any other
        // provider. The last path waits until the method list has finished loading.
        if (requireArguments().get("favorite") != null) {
            favorite = arguments?.getParcelable("favorite")!!
            // The favorite's amount goes through diramToSomoni2 and then removeTailZeros before it
            // is shown.
            viewModel.account.value = favorite.payeeAccount
            viewModel.amountFormatted.postValue(
                Utils.removeTailZeros(
                    Utils.diramToSomoni2(
                        favorite.amount.toString()
                    )
                )
            )

            // Removes the functional prefix from the payee account. Kotlin replace removes every
            // occurrence, not only the first: "55123" with prefix "55" gives "123", and "551255"
            // gives "12".
            if (favorite.providerFuncPrefix.isNotNullOrEmpty()) {
                viewModel.account.value = favorite.payeeAccount.replace(
                    favorite.providerFuncPrefix ?: "",
                    ""
                )
                functionalPrefixCallBack(favorite.providerFuncPrefix!!)
            }
            showAccountInfo(favorite.balance.isNotNullOrEmpty())
        } else if (isInstallment()) {
            // A passed tranche is shown directly. Otherwise the account field gets focus, and
            // showAccountInfo opens the full tranche list when the account is still empty.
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
            // Runs once the method list reports loaded. The own-number top-up locks the account
            // field and focuses the amount. Other providers focus the phone field when a
            // single-field account is empty, or the amount field when an account is already set,
            // then call showAccountInfo.
            paymentMethodFragment.loaderFinished.observe(viewLifecycleOwner, { isLoaded ->
                if (isLoaded) {
                    if (providerData.title == getString(R.string.service_top_up_my_number)) {
                        binding.phonePayment.isEnabled = false
                        binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                        showFocusAmount()
                        setCursorPosition(
                            binding.amountPayment,
                            viewModel.amountFormatted.value
                        )
                    } else {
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
        // A "providerFuncPrefix" argument is applied after the favorite path, so it wins over the
        // favorite's prefix.
        if (arguments?.getString("providerFuncPrefix", "").isNotNullOrEmpty()) {
            functionalPrefixCallBack(requireArguments().getString("providerFuncPrefix")!!)
        }
        viewModel.account.observe(viewLifecycleOwner) {
            // For these four country prefixes a typed or pasted prefix is stripped from the
            // account. postValue fires this observer again, but the new value no longer contains
            // the prefix, so it stops: "+992901234567" becomes "901234567".
            if (providerDefaultField.prefix == "+992" || providerDefaultField.prefix == "+996" || providerDefaultField.prefix == "+998" || providerDefaultField.prefix == "+380")
                if (it.contains(providerDefaultField.prefix!!))
                    viewModel.account.postValue(it.replace(providerDefaultField.prefix!!, ""))
        }
        // A non-empty title becomes the input hint and, cut before "(", the confirmation sample; a
        // null title throws here.
        if (providerDefaultField.title!!.isNotEmpty()) {
            binding.phoneEditTextInputLayout.hint = providerDefaultField.title
            paymentConfirmModel.sample = providerDefaultField.title!!.substringBefore("(")
        }

        // disableDecimal allows only whole numbers; otherwise the keyboard also accepts the
        // decimal point and a sign.
        if (providerData.info?.disableDecimal == true) {
            binding.amountPayment.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.amountPayment.inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        }
        // keyboard is read with !!, so every provider's first field must define it.
        binding.phonePayment.inputType =
            tj.alif.mobi.utils.Utils.getKeypadLayoutType(providerDefaultField.keyboard!!)
        // Installment providers get a list icon. Tapping it opens the tranche lookup for the
        // current account, but only when the account matches the first field's regex (read with
        // !!).
        if (isInstallment()) {
            val regex = Regex(providerDefaultField.regex!!)

            binding.phoneEditTextInputLayout.endIconDrawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_list
            )
            binding.phoneEditTextInputLayout.setEndIconOnClickListener {
                if (viewModel.isAccountValid(viewModel.account.value, regex)) {
                    navigateToInstallmentsTranches(viewModel.account.value!!)
                }
            }
        }
        // For mobile providers the icon loads contact numbers. If permission is missing it asks
        // for it, and the launcher loads the numbers once permission is granted.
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
        // Debug builds skip the clock check. Release builds compare the settings sysDate with the
        // device clock: if sysDate is more than 172,800,000 ms (two days) ahead, an error is shown
        // instead. For example, three days ahead gives 259,200,000 and blocks the payment. With no
        // setting, sysDate equals the current time, so the difference is near zero and the payment
        // proceeds.
        binding.paymentButton.setOnClickListener {

            if (BuildConfig.DEBUG) {
                onConfirmClick(this, it)
            } else {
                val sysDate = SettingsHelper.setting?.sysDate ?: System.currentTimeMillis()
                val mSdate = sysDate - System.currentTimeMillis()
                if (mSdate > 1000 * 60 * 60 * 24 * 2) {
                    showMessageDialog(message = getString(R.string.verif_date_time_err))
                } else {
                    onConfirmClick(this, it)
                }
            }
        }
        // The method fragment reads this provider when it runs its confirmation step.
        paymentMethodFragment.provider = providerData

        // The currency sign stays invisible until an amount exists; validateAmount and the amount
        // focus listener show it later.
        binding.amountSuffix.text = Utils.getCurrencySign(requireContext(), providerData.currency)
        binding.amountSuffix.visibility = if (viewModel.amount.value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Limits are set before validateFields attaches the watchers whose validation reads
        // minAmount and maxAmount.
        setLimit()
        validateFields()
        setFunctionalPrefix()

        // A rate other than "0" gives "<cashback> 5%". When the limit is non-empty and not "0",
        // the limit text with the currency sign is appended, as in "<cashback> 5%, <limit 100
        // sign>". cashBackLimit is read with !!, so a provider with a rate must also carry a limit
        // value.
        if (providerData.cashBackRate.isNotNullOrEmpty()) {
            if (providerData.cashBackRate != "0") {
                viewModel.cashBackAmount =
                    "${getString(R.string.cashback)} ${providerData.cashBackRate}%"

                if (providerData.cashBackLimit!!.isNotEmpty()) {
                    if (providerData.cashBackLimit != "0") {
                        viewModel.cashBackAmount = (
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
        // In UZ, if any returned transaction limit is a next-month limit, limit profiles are
        // requested and each bonusPercentage value is passed to a PaymentListHandler for this
        // fragment.
        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            viewModel.getLimits().observe(viewLifecycleOwner) {
                val nextMonthLimit = it.payload?.transactionLimits?.firstOrNull { t ->
                    t.isNextMonthLimit
                }
                if (nextMonthLimit != null) {
                    viewModel.getLimitsProfiles()
                    viewModel.bonusPercentage.observe(viewLifecycleOwner){
                        PaymentListHandler(this)(it)
                    }
                }
            }
        }

        // Registered at startup so a MyID result is caught even when the identification was not
        // opened from confirmPayment.
        handleMyId()
        // An "amount" argument is reformatted by AmountInputWatcher and set directly, after the
        // earlier seeding above, and the amount field takes focus.
        arguments?.getString("amount")?.let {
            viewModel.amountFormatted.value = AmountInputWatcher.currencyFormatter(it)
            binding.amountPayment.requestFocus()
        }

        // Only provider 17 uses invoice limits. When they load with code 200, an invoice
        // destination method is built with no currency code, and changeInvoiceLimit recomputes the
        // bounds.
        if (providerData.id == 17) {
            viewModel.invoiceLimits.observe(viewLifecycleOwner) {
                if (it.code == 200 && it.payload != null) {
                    invoiceLimits = it.payload!!.transactionLimits
                    destMethod = PaymentMethodProps(
                        accountId = "",
                        accountName = "",
                        balance = "",
                        currencyCode = Currency.NOCODE.code,
                        gate = Gate.ALIF_PAY.type,
                        accountMethodType = AccountType.INVOICE.value
                    )
                    changeInvoiceLimit()
                }
            }
        }
    }

    /**
     * Requests up to 5 frequent payments to this provider as a service destination and fills two
     * suggestion lists on success: one by account and one by distinct amount. Empty, error and
     * loading states leave both lists unchanged.
     */
    private fun initFrequentPayment() {
        val m = JSONObject()
        m.put("destAccountType", "service")
        m.put("providerID", providerData.id)
        m.put("limit", 5)
        viewModel.getFrequentPayments(m)
        viewModel.frequentsPayment.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Empty -> Unit
                is ScreenState.Error -> Unit
                is ScreenState.Loading -> Unit
                is ScreenState.Success<*> -> {
                    val frequentsModelPayload: List<FrequentTransfersPayload>? =
                        (it.data as FrequentTransfersModel).payload

                    binding.frequentsAmount.viewVisible()
                    binding.frequentsAccount.viewVisible()

                    // One copy per distinct amount, marked as amount suggestions
                    val frequentsAmountPayload = frequentsModelPayload?.groupBy { payload -> payload.amount }
                        ?.map { model -> model.value[0].copy() }
                    frequentsAmountPayload?.forEach { f ->
                        f.type = FrequentPaymentType.AMOUNT.name
                    }
                    // The account list gets the whole payload, repeated amounts included. The
                    // amount list gets copies, so setting their type does not change the items
                    // shown in the account list. For example, amounts 10, 10, 25 give two amount
                    // suggestions, 10 (its first occurrence) and 25.
                    binding.frequentsAccount.adapter = frequentsModelPayload?.let { list ->
                        PaymentFrequentAdapter(
                            list,
                            FrequentPhoneHandler(this)
                        )
                    }
                    binding.frequentsAmount.adapter =
                        frequentsAmountPayload?.let { its ->
                            PaymentFrequentAdapter(
                                its,
                                FrequentAmountHandler(this)
                            )
                        }
                }
            }
        }
    }



    /**
     * True only for the two installment values; every other value, or a missing info object, takes
     * the regular provider path.
     */
    private fun isInstallment(): Boolean {
        return providerData.info?.installment == "installment_tj" || providerData.info?.installment == "installment_uz"
    }

    /**
     * Loads the provider's tax objects. On 200 the account is enabled. If there is only an info
     * text, it is shown. Otherwise the focus hook is removed, the loaded flag is set, the field
     * icon is turned into a retry and the objects are shown in TaxInfoDialogFragment. On any other
     * code only the progress dialog is hidden.
     */
    internal fun loadTaxItems() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)

        viewModel.loadTaxItems(providerData.id, providerData).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            if (it.code == 200) {
                accountEnable.value = true
                if (it.payload?.objectInfo.isNullOrEmpty() && it.payload?.info.isNotNullOrEmpty()) {
                    val payload: CheckAccountPayload? =
                        CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                    binding.extraDetailsInfo.visibility = View.VISIBLE
                    binding.infoTxt.text = payload?.message

                } else {
                    binding.extraDetailsInfo.visibility = View.GONE
                    providerFieldsAdapter?.focusChangeListener = null
                    isTaxItemsLoaded = true
                    providerFieldsAdapter?.setBurgerIcon(
                        LoadTaxItemsRetry(this)
                    )

                    TaxInfoDialogFragment.newInstance(
                        it.payload?.objectInfo ?: emptyList(),
                        ProviderObjectHandler(this)
                    ).show(childFragmentManager, null)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setFunctionalPrefix() {
        if (!isMultiField) {
            val functionalPrefix = providerDefaultField.functionalPrefix
            if (!functionalPrefix.isNullOrEmpty()) {
                if (functionalPrefix.size == 1) {
                    binding.phoneEditTextInputLayout.prefixText =
                        providerDefaultField.prefix + " " + functionalPrefix[0]
                    binding.spinnerLayout.viewGone()
                } else {
                    binding.spinnerLayout.viewVisible()
                }
                if (viewModel.getDestAccount() != null) {
                }

                if (viewModel.selectedPrefix.isEmpty()) {
                    viewModel.selectedPrefix = functionalPrefix[0]
                    binding.spinnerEditText.setText(functionalPrefix[0])
                }

                binding.spinnerEditText.setOnClickListener {
                    binding.amountPayment.clearFocus()
                    PrefixBottomDialog.newInstance(
                        providerDefaultField.functionalPrefix!!,
                        FunctionalPrefixHandler(this),
                    )
                        .show(parentFragmentManager, "prefixBottomDialog")
                }
            }
        }
    }


    /**
     * Applies a tranche picked outside this fragment: it becomes the account and its details fill
     * the info block.
     */
    internal fun onclickListener(
        tranche: Tranche,
    ) {
        viewModel.account.value = tranche.trancheNumber
        binding.extraDetailsInfo.visibility = View.VISIBLE
        showTrancheInfo(tranche)
    }


    /**
     * Provider 17 uses the invoice limits. Other providers take the limiting entry that matches
     * their currency, or keep the current bounds when there is none. Values passed in replace the
     * entry's values; for example min 1 and max 5000 with minFromSalom 100 give 100 to 5000.
     */
    private fun setLimit(minFromSalom: Double? = null, maxFromSalom: Double? = null) {
        if (providerData.id == 17) {
            changeInvoiceLimit()
            return
        }

        val info = providerData.limiting?.find { it.currency == providerData.currency } ?: return

        minAmount = minFromSalom ?: info.min
        maxAmount = maxFromSalom ?: info.max
    }

    /**
     * Only the first matching category in this order is tracked. For example, categories [105, 1]
     * match 1 first and send electricity and communal events. Called just before confirmPayment
     * for non-installment methods.
     */
    internal fun requestAdjust() {
        when {
            categoriesId.contains(1) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.ELECTRICITY_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(105) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.GAS_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(138) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.WATER_PAYMENTS)
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            categoriesId.contains(6) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.PAYMENT_NASIYA)
            }

            categoriesId.contains(107) -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.COMMUNAL_PAYMENTS)
            }

            else -> {
                AdjustEventTrackerHelper.trackCustomEvent(CustomAdjustEvents.PAYMENT_OTHER)
            }
        }
    }

    /**
     * Registered as a field initializer, since registerForActivityResult must be called before the
     * fragment is created; a refused permission does nothing.
     */
    private val contactPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.getAllNumbers(requireActivity().contentResolver)
    }

    private fun requestContactPermission() {
        contactPermission.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun showMessageDialog(message: String) {
        AlifAlert.showAlert(requireContext(), message = message)
    }

    // The tranches of the installment account are picked in the tranche dialog.
    private fun navigateToInstallmentsTranches(account: String) {
        showTrancheDialog(account)
    }

    // Shows the balance of up to [count] loan credit lines (type 3061) as the amount to pay.
    private fun showLoanAmount(count: Int) {
        // After the guard and the filter, each remaining line is shown as "<balance label>
        // <formatted balance>", one line per credit line.
        if (amountShown) return
        val lines = myCreditLine?.creditLines?.filter { it.creditType == 3061 && it.balance > 0 }?.take(count) ?: return
        if (lines.isEmpty()) return
        amountShown = true
        binding.extraDetailsInfo.viewVisible()
        binding.infoTxt.text = lines.joinToString("\n") {
            "${getString(R.string.cards_balance)} ${currencyFormatter(it.balance.toString())}"
        }
    }

    /**
     * Helpers take the fragment explicitly, so they reach its private members without capturing
     * it.
     */
    companion object {
        /**
         * Removes the amount watcher before opening contacts; validateFields adds it back when it
         * runs again.
         */
        private fun onContactsClick(fragment: PaymentFragment, it: View) {
            fragment.binding.amountPayment.removeTextChangedListener(fragment.amountWatcher)
            fragment.gotoContacts()
        }

        /**
         * Clearing focus first fires the account field's focus listener, which may run
         * showAccountInfo, and only then is the confirmation built.
         */
        private fun onConfirmClick(fragment: PaymentFragment, it: View) {
            fragment.binding.phonePayment.clearFocus()
            fragment.showConfirm()
        }

        /**
         * Resets the field values kept for the provider's fields after leaving the screen, so the
         * next visit does not reuse them.
         */
        private fun onBackClick(it: View) {
            Navigation.findNavController(it).navigateUp()
            ProviderFieldsAdapter.resetProviderValues(providerData.fields ?: emptyList())
        }

        /**
         * Empty account: opens the full tranche list when the credit lines are already known, and
         * shows error_empty_tranche otherwise. Valid account equal to the last lookup: searches by
         * the part before "."; for example "12345.2" searches "12345". Other valid accounts drop a
         * trailing "." and surrounding spaces first. Invalid account: shows error_fill_correctly.
         */
        private fun onNextClick(fragment: PaymentFragment, phoneRegex: Regex, it: View) {
            if (fragment.viewModel.account.value.isNullOrEmpty()) {
                if (fragment.myCreditLine != null) {
                    fragment.showTrancheDialog()
                } else
                    fragment.binding.phoneEditTextInputLayout.error =
                        fragment.getString(R.string.error_empty_tranche)
            } else if (fragment.viewModel.isAccountValid(
                    fragment.binding.phonePayment.text.toString(),
                    phoneRegex
                )
            ) {
                if (fragment.viewModel.account.value == fragment.lastTrancheNumber) {
                    val trancheNumber = fragment.lastTrancheNumber.let { number ->
                        number.substringBefore(".", number)
                    }
                    fragment.showTrancheDialog(trancheNumber)
                } else {
                    fragment.showTrancheDialog(
                        fragment.checkTranche(fragment.binding.phonePayment.text.toString())
                            .trim()
                    )
                }
            } else {
                fragment.binding.phoneEditTextInputLayout.error =
                    fragment.getString(R.string.error_fill_correctly)
            }
        }
    }

    /**
     * An image path starting with "http" is used as it is; any other path is joined to the stored
     * base URL. In UZ the app bar and logo are made larger before Glide loads the image. img is
     * read with !!.
     */
    private fun setProviderIcon(){
        val baseImageUrl = defaultPrefs.providersImgUrl
        val imageUrl = if (providerData.img!!.startsWith("http")){
            providerData.img
        }
        else{
            baseImageUrl + providerData.img
        }

        if (defaultPrefs.countryCode == CountryCode.UZ.name) {
            binding.appbar.layoutParams.height = 135.getDp()
            binding.providerLogo.layoutParams.width = 64.getDp()
            binding.providerLogo.layoutParams.height = 64.getDp()
            binding.collapseToolbar.expandedTitleMarginTop = 82.getDp()
        }
        Glide
            .with(requireContext())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.providerLogo)
    }

    /**
     * Only providers with accountInfo, or installment providers, get an account lookup here;
     * others may show the saved favorite's balance. A first field without a regex leaves
     * regexForMask null, which skips the installment_tj lookup.
     */
    private fun showAccountInfo(showFavBalance: Boolean = false) {
        val regexForMask = if (providerDefaultField.regex != null) {
            providerDefaultField.regex!!.toRegex()
        } else {
            null
        }

        if (providerData.info?.accountInfo == true || isInstallment()) {
            val account = viewModel.account.value.toString().trim()
            // With no account, installment_uz shows the passed credit or checks the account, and
            // installment_tj opens the full tranche list.
            if (viewModel.account.value == null || viewModel.account.value.toString().isEmpty()) {
                if (providerData.info?.installment == "installment_uz") {
                    showCreditInfoUz()
                    binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                } else if (isInstallment()) {
                    showTrancheDialog()
                }

            } else {
                // Returns when this account was already looked up, so repeated focus changes do
                // not send the same check again.
                if (cleanCreditLine(account, trancheCharacter) == lastTrancheNumber) return

                // Installment lookups run only while no tranche dialog exists: installment_tj goes
                // through showExtraDetails and installment_uz through showCreditInfoUz. Other
                // providers with accountInfo run the server check in showExtraInfo.
                if (isInstallment() || viewModel.account.value == null) {
                    if (trancheDialogFragment == null){
                        val isInstallmentTJ = providerData.info?.installment == "installment_tj"
                        if (isInstallmentTJ){
                            if(regexForMask != null) {
                                showExtraDetails(account, regexForMask)
                            }
                        }else{
                            if (providerData.info?.installment == "installment_uz"){
                                showCreditInfoUz()
                            }
                        }
                    }
                } else {
                    showExtraInfo()
                }
            }
        }else{
            // The favorite's balance is shown with any "-" removed from the amount text, while the
            // original balance string is passed as the second argument.
            if (showFavBalance){
                binding.extraDetailsInfo.viewVisible()
                binding.infoTxt.text = "${getString(R.string.cards_balance)} " + Utils.currencyFormatter(
                    this.requireContext(), favorite.balance.toString().replace("-",""),
                    favorite.balance.toString()
                )
            }
        }
    }

    /**
     * Builds the confirmation model and hands it to the method fragment. Prefix parts are joined
     * with spaces: prefix "+992", selected "55" and account "1234567" give "+992 55 1234567"; with
     * no selected prefix it is "+992 1234567"; with an empty prefix only the account remains.
     */
    private fun showConfirm(){
        if (selectedMethod == null) return
        paymentConfirmModel.amount = viewModel.amount.value!!

        val accountPrefix = if (providerDefaultField.prefix!!.isNotEmpty())
            "${providerDefaultField.prefix} " else ""
        val fullAccount = (if (viewModel.selectedPrefix.isNotEmpty())
            accountPrefix + viewModel.selectedPrefix + " " else accountPrefix) + "${viewModel.account.value}"

        if (!isMultiField) {
            paymentConfirmModel.account = fullAccount
        } else {
            paymentConfirmModel.account = viewModel.getDestAccount()
        }
        paymentConfirmModel.operationType = OperationType.PAYMENT

        // The formatted amount gets replaceDot and then the provider's currency sign.
        paymentConfirmModel.amountFormatted = "${replaceDot(viewModel.amountFormatted.value!!)} ${Utils.getCurrencySign(
            this.requireContext(), providerData.currency)}"

        // Cashback is filled in when there is no limit or the limit is "0", and a non-zero rate is set
        if ((providerData.cashBackLimit.isNullOrEmpty() || providerData.cashBackLimit == "0") &&
            providerData.cashBackRate.isNotNullOrEmpty() && providerData.cashBackRate != "0"){
            // Cashback is amount × rate ÷ 100, taken from the amount with the currency sign
            // removed; for example 200 at rate "2" gives 4.0, which is then formatted in the
            // provider's currency.
            paymentConfirmModel.cashBackRate = providerData.cashBackRate!!
            paymentConfirmModel.cashbackAmount = Utils.currencyFormatter(this.requireContext(),
                ((convertToDouble(Utils.clearCurrencyToNumber(paymentConfirmModel.amountFormatted)) * convertToDouble(paymentConfirmModel.cashBackRate)) / 100).toString(),
                providerData.currency.toString()
            )
        }
        paymentConfirmModel.providerCurrency = providerData.currency!!
        // Installment methods need an active Salom. Without one, a confirm alert offers activation
        // and this method stops. With one, the method fragment confirms with the flag set to true,
        // and its callback saves the condition model and opens the condition screen instead of
        // paying here.
        if (selectedMethod!!.method == "installments"){
            val salomData = getSalomData()
            if ((salomData == null) || (salomData.active == false)){
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    "",
                    message = getString(R.string.salom_activation_confirm),
                    positiveBtnText = getString(R.string.activate),
                    negativeBtnText = getString(R.string.cancel)
                ) {
                    view?.let {
                        Navigation.findNavController(it).navigateSafe(R.id.action_global_activeSalom)
                    }

                }
                return
            }
            // Taken before the callback, so a value like "150" is passed on as "150.0" when no
            // withdrawal amount comes back.
            val amount = viewModel.amount.value!!.toDouble()
            paymentMethodFragment.confirmPayment(paymentConfirmModel,true) { _, currency, withdrawalAmount ->
                val bundle = bundleOf(
                    "destAccount" to viewModel.account.value
                )
                if (withdrawalAmount.isNotEmpty()){
                    bundle.putString("amount", replaceCommaAndSpace(Utils.currencyFormatter(Utils.clearCurrencyToNumber(withdrawalAmount))))
                    bundle.putString("convertedAmount", Utils.clearCurrencyToNumber(viewModel.amount.value!!))
                    bundle.putString("currency", currency)
                }else{
                    bundle.putString("amount", amount.toString())
                }
                if (!isMultiField) {
                    bundle.putString("destAccount", viewModel.account.value)
                } else {
                    bundle.putString("destAccount", viewModel.getDestAccount())
                }
                bundle.putParcelable("providerData",providerData)
                bundle.putString("sourceAccount",selectedMethod!!.accountId)
                bundle.putString("currencyCode",providerData.currency)
                view?.let {
                    val amountReplaced =  if (withdrawalAmount.isNotEmpty())replaceCommaAndSpace(Utils.currencyFormatter(Utils.clearCurrencyToNumber(withdrawalAmount)))?: amount.toString()
                    else amount.toString()
                    val convertedAmount = if (withdrawalAmount.isNotEmpty())Utils.clearCurrencyToNumber(viewModel.amount.value!!) ?: ""
                    else ""
                    val currencyId = if (withdrawalAmount.isNotEmpty())currency else ""
                    // When withdrawalAmount is non-empty, the condition model gets the formatted
                    // withdrawal amount, the view model amount as the converted amount, and the
                    // currency. The destination is the plain account for single-field providers,
                    // or getDestAccount when there is no account or in multi-field mode.
                    val salomCondition = SalomConditionScreenModel(providerData,amountReplaced,convertedAmount,currencyId,
                    isMultiField.takeIf { !it }?.let { viewModel.account.value ?: viewModel.getDestAccount() } ?: viewModel.getDestAccount(),selectedMethod!!.accountId)
                    viewModel.saveSalomContidion(salomCondition)
                    Navigation.findNavController(it)
                        .navigateSafe(R.id.action_paymentFragment_to_selectConditionContainer)
                }
            }
        }else{
            // Other methods go through the commission step. Its callback tracks the analytics
            // events, then confirmPayment posts the payment with the commission result and rate
            // text.
            paymentMethodFragment.confirmPayment(paymentConfirmModel) { commResult,currency,_ ->
                requestAdjust()
                confirmPayment(commResult,currency)
            }
        }
    }


    /**
     * Writes four parts into the info block: the number with its goods names, the next payment
     * date, the next payment rounded, and the total rounded. Both amounts are formatted in the
     * credit's currency.
     */
    private fun showCreditInfo(creditPayload: Credit) {
        val constructedString = StringBuilder()
        val goodsNames = StringBuilder()

        creditPayload.goods?.forEach { goodsNames.append("${it.name} ") }

        constructedString.append("${getString(R.string.tranche_installments, creditPayload.number.toString())}\n${goodsNames}\n")
        constructedString.append("${getString(R.string.tranche_date)} ${creditPayload.nextPaymentDay}\n")
        constructedString.append("${getString(R.string.tranche_amount)} ${Utils.currencyFormatter(requireContext(), creditPayload.nextPaymentAmount?.round().toString(), creditPayload.currency.toString())}\n")
        constructedString.append("${getString(R.string.tranche_general_amount)} ${Utils.currencyFormatter(requireContext(), creditPayload.totalAmount?.round().toString(), creditPayload.currency.toString())}")

        binding.infoTxt.text = constructedString.toString()
    }

    /**
     * When the passed "credit" has the same number as the account, the amount is filled with its
     * rounded next payment and the credit details are shown without a server call. Otherwise,
     * whenever an account is present, the amount is cleared and showExtraInfo checks the account
     * with the server.
     */
    private fun showCreditInfoUz() {
        binding.phoneEditTextInputLayout.endIconMode =
            TextInputLayout.END_ICON_NONE
        var account = viewModel.account.value ?: ""
        val creditNumber = requireArguments().getParcelable<Credit>("credit")
        requireArguments().getBoolean("enterManually")
        binding.phoneEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        if (creditNumber != null) {
            if (creditNumber.number == viewModel.account.value) {
                AmountInputWatcher.setMoveToEnd(true)
                binding.amountPayment.requestFocus()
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

    /**
     * Lookup path for installment_tj. An invalid field text only sets the error. A valid account
     * opens the tranche lookup unless the view model account already matches the last lookup.
     */
    private fun showExtraDetails(account: String, accountRegex: Regex) {
        val enterredTrancheNumber = account.cleanCreditLine(trancheCharacter)

        // defend against adding more than one dialog
        if (enterredTrancheNumber == lastTrancheNumber) return
        val isAccountCorrect = viewModel.isAccountValid(binding.phonePayment.text.toString(), accountRegex)
        if (!isAccountCorrect) binding.phoneEditTextInputLayout.error = getString(R.string.error_fill_correctly)
        if (account.isNotEmpty() && (viewModel.isAccountValid(account, accountRegex))) {
            val enterredTrancheNumber = viewModel.account.value?.cleanCreditLine(trancheCharacter)
            // defend against adding more than one dialog
            if (enterredTrancheNumber != lastTrancheNumber) {
                showTrancheDialog(account)
            }
        }
    }


    /**
     * Runs only for providers with accountInfo or for provider 90. It records the field text as
     * the last lookup and disables the account until a reply enables it again. Provider 17 checks
     * the invoice; all other providers run paymentCheck.
     */
    private fun showExtraInfo() {
        if (providerData.info?.accountInfo != true && providerData.id != 90) return
        lastTrancheNumber = binding.phonePayment.text.toString()
        accountEnable.value = false

        if (providerData.id == 17) {
            viewModel.checkInvoice(viewModel.account.value!!)
                .observe(viewLifecycleOwner) {
                    // A 200 reply with a non-empty payload shows that text and enables the
                    // account; any other reply hides the block and puts the message on the field.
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

                AlifAlert.showProgressDialog(false)
                binding.progressBar.viewGone()

                when (it.code) {
                    200 -> {
                        // On 200 the account is enabled. Providers other than 90 show the message
                        // and keep the parsed payload for the loan check. An invoice amount is
                        // written without spaces: a positive value such as "1 250" locks the field
                        // at "1250", while zero or empty leaves it editable and focused.
                        val acc = CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                        accountEnable.value = true

                        if (providerData.id != 90) {
                            binding.extraDetailsInfo.visibility = View.VISIBLE
                            accountPayload = acc
                            binding.infoTxt.text = acc?.message
                        }

                        acc?.invoiceAmount?.let { invoiceAmount ->
                            binding.amountPayment.apply {
                                setText(invoiceAmount.replaceSpace())
                                if (invoiceAmount.isNotEmpty() && invoiceAmount.amountToDouble() > 0) {
                                    isEnabled = false
                                } else {
                                    requestFocus()
                                }
                            }
                        }
                    }
                    // The message is shown with the provider_error line in the error colour.
                    // accountEnable stays false, so payment remains blocked.
                    1531 -> {
                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        val span = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error
                            )
                        )
                        tj.alif.mobi.utils.Utils.setTextWithSpan(
                            binding.infoTxt,
                            "${it.message}\n\n${getString(R.string.provider_error)}",
                            getString(R.string.provider_error),
                            span
                        )
                    }
                    // The account is enabled and any invoice amount is locked whatever its value.
                    // provider_error_temp is then appended in the error colour to the text already
                    // shown.
                    1582 -> {
                        val acc = CheckAccountPayload.checkAccountParser(it.payload?.info.toString())
                        accountEnable.value = true

                        binding.extraDetailsInfo.visibility = View.VISIBLE
                        binding.infoTxt.text = acc?.message
                        acc?.invoiceAmount?.let { invoiceAmount ->
                            binding.amountPayment.apply {
                                setText(invoiceAmount.replaceSpace())
                                isEnabled = false
                            }
                        }

                        val span = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error
                            )
                        )

                        tj.alif.mobi.utils.Utils.setTextWithSpan(
                            binding.infoTxt,
                            "${binding.infoTxt.text}\n\n${getString(R.string.provider_error_temp)}",
                            getString(R.string.provider_error_temp),
                            span
                        )
                    }
                    // A 400 reply changes nothing beyond hiding the progress, so the account stays
                    // disabled.
                    400 -> {

                    }
                    else -> {
                        // Other codes hide the info and put the message on the account field.
                        // Multi-field providers also get an alert, because that field is hidden in
                        // their layout.
                        binding.extraDetailsInfo.visibility = View.GONE
                        AlifAlert.setDialog(null)
                        binding.phoneEditTextInputLayout.error = it.message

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

    /**
     * Both focus helpers also open the soft keyboard for the field they focus.
     */
    internal fun showFocusAmount() {
        binding.amountPayment.requestFocus()
        showKeyboard(binding.amountPayment)
    }

    internal fun showFocusPhone() {
        binding.phonePayment.requestFocus()
        showKeyboard(binding.phonePayment)
    }



    /**
     * The non-digit part of the input becomes trancheCharacter; for example "12345.2" sets "." and
     * requests "12345". An empty number keeps an empty character and requests the whole list.
     */
    private fun showTrancheDialog(trancheNumber: String = "") {
        // Tranches are requested by the number without its non-digit suffix
        var filterTrancheNumber = trancheNumber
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
                            // Only the full list, requested with no number, is kept as
                            // myCreditLine.
                            if (filterTrancheNumber.isEmpty()) {
                                myCreditLine = trancheResponse.payload!!
                            }
                            // Tranches of every credit line are joined with the credits that have
                            // no line, so the code below works on one flat list.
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

                                // A single tranche is selected at once: it becomes the account,
                                // its details are shown and the amount field is focused.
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
                                    // An input with a suffix must match a tranche number exactly.
                                    // Without a match a not-found alert is shown, the payment
                                    // button is disabled and the method sheet is closed. Either
                                    // way the field text, cleaned, becomes the last lookup.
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

                                    lastTrancheNumber = cleanCreditLine(
                                        binding.phonePayment.text.toString(),
                                        trancheCharacter
                                    )
                                } else {
                                    // Several tranches open a picker. The shared flag makes the
                                    // selection count only once and makes the dismiss callback do
                                    // nothing after a selection. Numbers longer than 10 characters
                                    // only update lastTrancheNumber, to the part before ".";
                                    // shorter ones become the account, show their details and
                                    // focus the amount.
                                    val deletedItem = Ref.BooleanRef()
                                    trancheDialogFragment = TrancheDialogFragment.newInstance(
                                        trancheList,
                                        true,
                                        { trancheSelected ->
                                            if (!deletedItem.element) {
                                                deletedItem.element = true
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

                                        }, {
                                            // Closed without a choice: if a credit line of type
                                            // 3061 has a positive balance and the provider accepts
                                            // loan payments, one such balance is shown and the
                                            // account field gets focus and the keyboard again.
                                            if (!deletedItem.element) {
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

                    // 1541 shows the message as a toast, hides the info, disables the account and
                    // returns focus to the account field. Other codes only hide the progress and
                    // the keyboard.
                    1541 -> {
                        with(AlifAlert) {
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
     * Records the tranche as the last lookup, then writes six lines: number, initials, next date,
     * next amount, balance and partner. A dotted number is split, so "12345.2" shows "12345"
     * followed by tranche_number with "2".
     */
    private fun showTrancheInfo(tranche: Tranche) {

        trancheCharacter = tranche.trancheNumber.filterNot { it.isDigit() }
        lastTrancheNumber =
            cleanCreditLine(tranche.trancheNumber, trancheCharacter)

        binding.infoTxt.text = StringBuilder()
            .run {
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
     * Each call first recomputes accountEnable from the regex. An empty amount or "." resets the
     * amount to "0" and disables it. Otherwise the first failing check wins: zero, a lone
     * separator, below min, above max, an inactive card, above a reliable balance, above the loan
     * balance. For example, with bounds 1 to 4800, "5000" shows the max error and "0.5" shows the
     * min error.
     */
    private fun validateAmount(amountEditText: Editable?) {
        changeTextSize(binding.amountPayment)

        accountEnable.value = providerDefaultField.regex?.let {
            viewModel.isAccountValid(binding.phonePayment.text.toString(), Regex(it))
        }
        if (amountEditText.isNullOrEmpty() || amountEditText.toString() == ".") {
            viewModel.amount.value = "0"
            amountEnable.value = false

            // The cashback hint comes back when the amount is cleared, unless the last amount was
            // above the loan balance.
            if (viewModel.cashBackAmount.isNotEmpty() && hasMaxLoanBalance) {
                binding.amountEditTextInputLayout.helperText = viewModel.cashBackAmount
            }

            binding.amountEditTextInputLayout.error = null
        } else {
            // Spaces are removed before storing, so "1 250" is stored as "1250".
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
                // A card whose status is set and not "active" blocks the payment without any
                // message.
                isNotNullOrEmpty(selectedMethod?.cardStatus) && selectedMethod?.cardStatus != "active" -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error = null
                }

                selectedMethod?.isBalanceReliable == true && convertToDouble(clearCurrencyToNumber(value))
                        > convertToDouble(clearCurrencyToNumber(selectedMethod!!.balance)) -> {
                    amountEnable.value = false
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.salom_has_no_limit)
                }

                // This case only shows the error. amountEnable stays as it was, and the
                // amountEnable observer disables the button using hasMaxLoanBalance.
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

                    binding.amountEditTextInputLayout.error = ""

                    // With a cashback limit the fixed text is shown. Otherwise the cashback is
                    // computed from the current amount: 200 at rate "2" shows "<cashback>: 4.0" in
                    // the provider's currency.
                    if (viewModel.cashBackAmount.isNotEmpty()) {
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
            // The currency suffix appears as soon as a non-zero amount is entered.
            if (binding.amountSuffix.visibility != View.VISIBLE && value != "0") {
                binding.amountSuffix.viewVisible()
            }
        }
    }


    /**
     * Setting the lifecycle owner lets the data-bound layout follow the view model's LiveData; the
     * root comes from the lazily created binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    private fun validateFields() {

        val regex = providerDefaultField.regex!!.toRegex()

        binding.phonePayment.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            when {
                // If both fields report focus, focus is cleared from both.
                hasFocus && binding.amountPayment.hasFocus() -> {
                    binding.amountPayment.clearFocus()
                    binding.phonePayment.clearFocus()
                }

                // Moving from the account to the amount checks the account: an invalid account, or
                // a valid one while accountEnable is false, shows error_fill_correctly.
                !hasFocus && binding.amountPayment.hasFocus() -> {
                    if (binding.phonePayment.text.isNotEmpty()) {
                        val isAccountValid = viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)

                        if (isAccountValid) {
                            // Проверяем, если accountEnable.value == true
                            if (accountEnable.value!!) {
                                // Если installment не равен "installment_uz", снова выставляем accountEnable
                                if (providerData.info?.installment != "installment_uz") {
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
                // When both fields lose focus and the account differs from the last lookup, the
                // amount field gets focus and the account lookup runs.
                if (binding.phonePayment.text.isNotEmpty() && binding.phonePayment.text.toString().isNotEmpty() &&
                    binding.phonePayment.text.toString().cleanCreditLine(trancheCharacter) != lastTrancheNumber) {
                    binding.amountPayment.requestFocus()
                    showAccountInfo()
                }
            }
        }




        changeTextSize(binding.phonePayment)
        phoneTextWatcher?.let { binding.phonePayment.removeTextChangedListener(it) }
        // The debounced callback runs after 1000 ms without typing and is bound to this lifecycle,
        // so typing nine digits and pausing sends one check. It recomputes accountEnable, copies
        // the text into the first field's value and runs showExtraInfo for a valid account;
        // installment_uz also checks when the text is empty.
        binding.phonePayment.addTextChangedListener(
            DebounceTextChangeListener(
                this.lifecycle,
                1000
            ) { s: String? ->
                accountEnable.value = viewModel.isAccountValid(binding.phonePayment.text.toString(), regex)
                providerFields.first().value = s.toString()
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
            }.also { phoneTextWatcher = it }
        )

        // Multi-field providers with objectInfo load tax items when an adapter field loses focus
        // and the first field matches its regex, until the items have been shown once.
        if (providerFieldsAdapter != null && providerData.info?.objectInfo == true) {
            providerFieldsAdapter?.focusChangeListener = {
                if (viewModel.isAccountValid(providerFields.first().value ?: "",
                        (providerFields.first().regex ?: "").toRegex()) && providerData.info?.objectInfo == true && !isTaxItemsLoaded
                )
                    loadTaxItems()
            }
        }

        // Leaving an empty amount marks it missing and hides the suffix. Focusing the amount shows
        // the suffix, clears a stale "0" when the installment account changed since the last
        // lookup, and runs the account, tax and check-request lookups that apply.
        binding.amountPayment.run {
            removeTextChangedListener(amountWatcher)
            addTextChangedListener(amountWatcher)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (binding.amountPayment.text.isNullOrEmpty()) {
                        amountEnable.postValue(false)
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.error_empty)
                        viewGone(binding.amountSuffix)
                    }

                } else {
                    viewVisible(binding.amountSuffix)
                    val account = binding.phonePayment.text.toString()
                    if (isInstallment() && account.cleanCreditLine(trancheCharacter) != lastTrancheNumber && binding.amountPayment.text.toString() == "0") binding.amountPayment.setText(
                        ""
                    )
                    val isAccountValid =
                        viewModel.isAccountValid(
                            providerFields.first().value ?: "",
                            (providerFields.first().regex ?: "").toRegex()
                        )
                    // Check requests run only for providers without objectInfo, once either all
                    // fields or the first field are valid.
                    if ((viewModel.fieldsValidated(providerFields.size) || isAccountValid) && providerData.info?.checkRequest == true && providerData.info?.objectInfo != true) {
                        showExtraInfo()
                    }
                    if (providerData.info?.accountInfo == true || isInstallment())
                        showAccountInfo()
                    if (isAccountValid && providerData.info?.objectInfo == true && !isTaxItemsLoaded) {
                        loadTaxItems()
                    }
                }
            }
        }

        changeTextSize(binding.amountPayment)

        amountTextWatcher?.let { binding.amountPayment.removeTextChangedListener(it) }
        binding.amountPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                validateAmount(s)
            }

        }.also { amountTextWatcher = it })
        // The account hint colour follows accountEnable, and the button is enabled only when both
        // flags are true; amountEnable is read with !!.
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
            binding.paymentButton.isEnabled = if(it) amountEnable.value!! else false
        }
        // Multi-field providers recompute accountEnable here, which also runs its own observer. If
        // an account check returned a loan balance, the typed amount is compared with it: with
        // loanBalance "1 000", an amount of 1200 disables the button, while 800 clears the error.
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

            if (isMultiField) accountEnable.value =
                viewModel.fieldsValidated(providerFields.size)

            binding.paymentButton.isEnabled =
                if (it) accountEnable.value!! else false

            if (accountPayload?.loanBalance == null) return@observe
            if (binding.amountPayment.text.toString().trim().isEmpty()) return@observe

            maxLoanBalance = (Utils.clearCurrencyToNumber(accountPayload?.loanBalance!!)).convertToDouble()
            val loanAmount = (Utils.clearCurrencyToNumber(binding.amountPayment.text.toString().trim())).convertToDouble()
            hasMaxLoanBalance = maxLoanBalance >= loanAmount

            if (it && !hasMaxLoanBalance) {
                binding.paymentButton.isEnabled = false
            } else {
                binding.amountEditTextInputLayout.error = null
                binding.paymentButton.isEnabled = if(it) accountEnable.value!! else false
            }

        }

    }


    /**
     * Closes the tranche dialog, the keyboard and any progress dialog, so none of them outlive the
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        trancheDialogFragment?.dismiss()
        hideKeyboard(requireActivity())
        AlifAlert.showProgressDialog(false)
    }

    /**
     * Installment methods take salomMinLimit as the lower bound, and other methods use the
     * provider's limits. The current amount is then validated again, unless the field has no
     * editable text.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {
        selectedMethod = item
        when (item?.method) {
            "installments" -> setLimit(salomMinLimit)
            else -> setLimit()
        }
        validateAmount(binding.amountPayment.editableText ?: return)
    }

    /**
     * Does nothing here; limits are recomputed when a method is picked in onItemClicked.
     */
    override fun onLimitChanged() {}

    /**
     * Switches the window to resize for the keyboard, wires the toolbar back button, runs
     * initDataBinding and adds a back-press handler tied to the view lifecycle, so the handler is
     * removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (activity as AppCompatActivity).supportActionBar
        binding.toolbar.setNavigationOnClickListener { view -> onBackClick(view) }

        initDataBinding()

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedHandler(view, this)
        )
    }

}
