/*
 * Runs the second step of topping up or transferring to a wallet identified by an account number,
 * with the source method, amount and comment entered in an embedded TransferPaymentMethod child
 * fragment. Navigation arguments and a wallet lookup fill destMethod, while child selections come
 * back through the IRecyclerViewItemListener callbacks to keep the limit, currency rate and
 * commission current. validateFields makes amount and comment flow from
 * TransferPaymentMethodViewModel into TopUpToAlifMobiViewModel. Continue opens a confirmation
 * sheet whose button calls confirmPayment, and the response code picks a result screen, a 3-D
 * Secure page, an SMS code dialog, identification or an alert. onViewCreated must look up
 * paymentMethodFragment before onResume runs initDataBinding.
 */
package tj.alif.mobi.topuptoalifmobi

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.TransactionLimitPayload
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.databinding.TopUpToAlifMobiSecondFragmentBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.payment.PaymentConfirmationModalDialog
import tj.alif.mobi.registration.MyIdSuccessDialog
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.transfer.TransferPaymentMethod
import tj.alif.mobi.transfer.TransferPaymentMethodViewModel
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Registered as the child fragment's callback in onViewCreated, so choosing a source method and
 * changing the limit mode arrive here through onItemClicked and onLimitChanged.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpToAlifMobiSecondFragment : Hilt_TopUpToAlifMobiSecondFragment(),
    IRecyclerViewItemListener {
    /**
     * Created on first access from the fragment's own layoutInflater and reused afterwards;
     * onCreateView returns this root instead of inflating into the given container.
     */
    private val binding by lazy { TopUpToAlifMobiSecondFragmentBinding.inflate(layoutInflater) }
    /**
     * The receiving wallet. It starts empty and is filled in place from the "destMethod" argument
     * or the walletInfo response. Its currencyCode decides whether getRate fetches a rate and
     * which limit LimitHelper picks.
     */
    private val destMethod by lazy { PaymentMethodProps(accountId = "", accountName = "", balance = "") }
    /**
     * Backs the confirmation sheet built in showConfirm; the separate confirmModel below backs the
     * result screen opened by confirmPayment.
     */
    private val paymentConfirmModel by lazy { PaymentConfirmModel() }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and almost every method here reads it.
     */
    internal lateinit var paymentMethodFragment: TransferPaymentMethod
    private val transferViewModel: TransferPaymentMethodViewModel by viewModels()
    /**
     * The source chosen in the child list, null until onItemClicked runs. changeLimits and getRate
     * return early while it is null, and the continue button stays disabled, because showConfirm
     * and confirmPayment dereference it with !!.
     */
    internal var selectedMethod: PaymentMethodProps? = null
    /**
     * Set by prepareData from the first emitted item and read by changeLimits whenever the source
     * or limit mode changes.
     */
    internal var limits: TransactionLimitModel? = null
    /**
     * Replaced by the countryId from the walletInfo response; confirmPayment treats a mismatch
     * with the settings country as a cross-country payment.
     */
    private var countryId = SettingsHelper.getCountryId()

    /**
     * Set by prepareData from the second emitted item and handed to the child on every calculate.
     */
    internal var commissionModel: CommissionModel? = null

    /**
     * Last currency-rate response with code 200; getRate(false) reuses it instead of refetching.
     */
    private var currency: CurrencyResponse? = null

    internal val viewModel: TopUpToAlifMobiViewModel by viewModels()
    private var fromQrScanner = false

    private val confirmModel by lazy { PaymentConfirmModel() }

    /**
     * Kept so that a later payment response other than 1506 can close the dialog.
     */
    private var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Read from the "isOwnWallet" argument on each resume; it hides the comment field, blocks
     * paying from a wallet source, fills both flags for the result screen and triggers the
     * analytics event.
     */
    private var isToOwnWallet = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.apply { lifecycleOwner = this@TopUpToAlifMobiSecondFragment }
        return binding.root
    }

    /**
     * Order matters: the limit is recomputed for the new source first, then the rate is fetched
     * for the source and destination pair, then the child's currency is switched. A null item
     * clears the selection, and all three steps do nothing.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {
        selectedMethod = item
        changeLimits(limits?.payload)
        getRate(true)
        selectedMethod?.let {
            transferViewModel.currency.postValue(transferViewModel.getCurrency(it.currencyCode))
        }
    }

    override fun onLimitChanged() {
        changeLimits(limits?.payload)
    }

    /**
     * Always passes destMethod as the target, no source, the cached rate payload (null if none was
     * fetched) and the current commission; the child does the arithmetic.
     */
    private fun calculate(hasRate: Boolean = false) {
        paymentMethodFragment.calculate(
            destMethod, null, currency?.payload, commissionModel, true
        )
    }

    /**
     * Both the source and the limit payload are needed; LimitHelper picks the limit for the
     * source-to-destination pair in the source currency. The value is posted only when it differs,
     * so the observers of limit don't refire for an unchanged limit.
     */
    internal fun changeLimits(limit: TransactionLimitPayload?) {
        if (selectedMethod != null && limit != null) {
            val newLimit = LimitHelper.getLimit(
                selectedMethod!!, destMethod, limit.transactionLimits, selectedMethod!!.currencyCode
            )

            if (transferViewModel.limit.value != newLimit) transferViewModel.limit.postValue(
                newLimit
            )
        }
    }

    /**
     * With doUpdate false the cached rate is reused, which is the path taken on each amount
     * change. With true the rate is fetched only when currencies differ: a TJS source paying into
     * a USD wallet asks the gate with the destination pair first and the source pair second, plus
     * the operation type. Equal currencies hide the rate row and calculate without one.
     */
    private fun getRate(doUpdate: Boolean) {
        if (selectedMethod == null) return

        if (!doUpdate) {
            if (currency != null) {
                paymentMethodFragment.calculateCurrencyRate(
                    null, destMethod, currency?.payload
                )
                calculate(true)
            } else {
                calculate()
            }
        } else {
            if (selectedMethod!!.currencyCode != destMethod.currencyCode) {
                val op = LimitHelper.getOperationType(selectedMethod!!, destMethod)
                // The progress dialog is hidden in the observer on any response, successful or
                // not.
                AlifAlert.showProgressDialog(requireContext())
                transferViewModel.getCurrencyRateByGate(
                    destMethod.currencyCode,
                    destMethod.gate,
                    selectedMethod!!.currencyCode,
                    selectedMethod!!.gate,
                    op.value
                ).observe(viewLifecycleOwner) {
                    AlifAlert.hideProgressDialog()
                    // A null response or any code other than 200 calculates without a new rate and
                    // hides the child's currency info.
                    if (it?.code == 200) {
                        currency = it
                        paymentMethodFragment.calculateCurrencyRate(
                            null, destMethod, currency?.payload
                        )
                        calculate(true)
                    } else {
                        calculate(false)
                        paymentMethodFragment.hideCurrencyInfo()
                    }
                }
            } else {
                paymentMethodFragment.hideCurrencyInfo()
                calculate()
            }
        }
    }

    /**
     * A countryId of 0 looks up the wallet behind viewModel.account, which must already hold a
     * value; any other value only recalculates. The parameter shadows the field, so the field is
     * written through this.countryId.
     */
    private fun checkWallet(countryId: Int) {
        if (countryId == 0) viewModel.walletInfo(viewModel.account.value!!)
            .observe(viewLifecycleOwner) {
                if (it.code == 200) {
                    val currency = it.payload?.currency ?: Currency.NOCODE.code
                    // On a null payload field, toString() gives the text "null", not an empty
                    // string.
                    destMethod.accountId = it.payload?.id.toString()
                    destMethod.currencyCode = currency
                    destMethod.accountName = it.payload?.shortcut.toString()
                    destMethod.accountNumber = it.payload?.accountNumber.toString()
                    destMethod.accountMethodType = ""

                    // An owner name turns the phone into a smaller grey subtitle under the name,
                    // the same styling initDataBinding uses for the own-wallet case.
                    with(it.payload?.ownerName) {
                        if (isNotNullOrEmpty()) {
                            binding.name.viewVisible()
                            binding.name.text = it.payload?.ownerName
                            binding.phone.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Basic300
                                )
                            )
                            binding.phone.textSize = 14f
                        }
                    }

                    // The destination currency may have just changed, so the rate is refetched
                    // once a source is chosen.
                    if (selectedMethod != null) getRate(true)

                    this.countryId = it.payload?.countryId ?: SettingsHelper.getCountryId()
                } else if (it.code >= 1500) {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
                // Runs after every response. Because the keys are removed, the next onResume reads
                // countryId as 0, and the missing-key check in initDataBinding calls
                // checkWallet(0) again.
                clearBundleArguments()
            } else calculate()
    }

    private fun clearBundleArguments() {
        requireArguments().remove("countryId")
        requireArguments().remove("isFav")
        requireArguments().remove("fromQrScanner")
        requireArguments().remove("isOwnWallet")
        fromQrScanner = false
    }

    /**
     * Called from the confirmation sheet, from the SMS dialog's confirm and resend, and after a
     * successful identification. Each call posts a new payment carrying the current viewModel.otp,
     * and the response code chooses what happens next.
     */
    internal fun confirmPayment() {
        val isCrossCountry = SettingsHelper.getCountryId() != countryId
        AlifAlert.showProgressDialog(requireContext())
        viewModel.payment(selectedMethod!!, isCrossCountry).observe(
            viewLifecycleOwner
        ) {
            AlifAlert.hideProgressDialog()
            val account = viewModel.account.value
            // Whitespace is stripped from the account before comparing it with the user's own
            // wallet number, so a spaced number still matches and gets the top-up title.
            if (account?.replace(Regex("\\s"), "") == SettingsHelper.getWalletNumber()) confirmModel.title =
                getString(R.string.top_up_alif_mobi)
            else confirmModel.title = getString(R.string.transfer_to_alif_mobi)

            confirmModel.account = viewModel.account.value!!
            confirmModel.amount = Utils.removeTailZeros(viewModel.amount.value!!)
            confirmModel.desc = viewModel.desc.value!!
            confirmModel.currency = selectedMethod!!.currencyCode
            confirmModel.paymentMethod = selectedMethod!!.method
            confirmModel.sourceAccountId = selectedMethod!!.accountId

            // Both flags for the result screen come from isToOwnWallet.
            val bundle = bundleOf().apply {
                this.putBoolean("withAttachedCard", isToOwnWallet)
                this.putBoolean("isOwnWallet", isToOwnWallet)
            }
            val dataList: ArrayList<PaymentConfirmationData> = arrayListOf()

            // The total row is added only while the child shows its transfer info line, so the
            // result screen lists a total only when the child displayed one.
            with(paymentMethodFragment.binding.transferInfosixline) {
                if (this.isVisible) {
                    dataList.add(
                        PaymentConfirmationData(
                            getString(R.string.payment_total),
                            paymentMethodFragment.binding.totalAmount.text.toString()
                        )
                    )
                }
            }

            dataList.add(
                PaymentConfirmationData(
                    getString(R.string.payment_method_currency_rate),
                    paymentMethodFragment.binding.currencyRate.text.toString()
                )
            )
            // Formatted in the device's default time zone as day.month.year hour:minute.
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
            val currentDate = sdf.format(Date())
            dataList.add(
                PaymentConfirmationData(
                    getString(R.string.data), currentDate
                )
            )
            dataList.add(
                PaymentConfirmationData(
                    getString(R.string.payment_method),
                    selectedMethod!!.accountName
                )
            )
            dataList.add(
                PaymentConfirmationData(
                    getString(R.string.commission),
                    paymentMethodFragment.binding.commissionOfTransfer.text.toString()
                )
            )

            // Read from transferViewModel, not viewModel; an empty comment adds no row.
            val comment = transferViewModel.desc.value
            if (!comment.isNullOrEmpty()) {
                dataList.add(
                    PaymentConfirmationData(
                        getString(R.string.comment), comment
                    )
                )
            }

            confirmModel.data = dataList
            bundle.putParcelable("paymentConfirmModel", confirmModel)
            bundle.putString("receiver", viewModel.account.value!!)

            // On 1506 the SMS dialog stays open so another code can be entered; any other response
            // closes it.
            if (it?.code != 1506) {
                smsDialog?.dismiss()
            }
            viewModel.sourceMethod = selectedMethod
            when (it.code) {
                // 200 and 202 both open the result screen, as SUCCESS or PENDING respectively.
                200, 202 -> {
                    if (isToOwnWallet) {
                        MixPanelHelper.sendEvent(
                            MixPanelEvents.TOP_UP_BALANCE_WITH_LINKED_CARD.value,
                            JSONObject().apply {
                                put("amount", viewModel.amount.value)
                            }
                        )
                    }

                    confirmModel.status = if (it.code == 200) TransactionStatus.SUCCESS
                    else TransactionStatus.PENDING
                    Navigation.findNavController(requireView()).navigateSafe(
                        R.id.action_topUpToAlifMobiSecondFragment_to_paymentSuccessFragment, bundle
                    )
                }

                // 3-D Secure: the form data and d3Url become a UiText for the web screen; without
                // form data, dataUiText is null and the web screen is still opened.
                303 -> {
                    val webPayload = it.webPayload
                    val dataUiText: UiText? = webPayload?.d3FormData?.let { formData ->
                        tj.alif.mobi.core.ui.utils.Utils.generate3DSWebView(
                            webPayload.d3Url.toString(), formData, requireContext()
                        )
                    }

                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_topUpToAlifMobiSecondFragment_to_webKitFragment, bundleOf().apply {
                            this.putSerializable("dataUiText", dataUiText)
                        }
                    )
                }

                // The payment needs an SMS code: confirm stores the code in viewModel.otp and pays
                // again, and resend pays again with the otp unchanged.
                201 -> {
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        title = it.message,
                        confirm = { code ->
                            viewModel.otp = code
                            confirmPayment()
                        },
                        resend = {
                            confirmPayment()
                        }
                    )
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }

                // The payload is passed to the web screen as its "url".
                203 -> Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_topUpToAlifMobiSecondFragment_to_webKitFragment,
                    bundleOf("url" to it.payload)
                )

                // The result listener is registered first, so the identification's code is handled
                // even if it arrives through the result key rather than the dialog.
                1574 -> {
                    handleMyId()

                    val myIdSuccessDialogFragment = MyIdSuccessDialog()
                    myIdSuccessDialogFragment.setData(
                        R.drawable.ic_shield_wrapper,
                        R.string.myId_suspicious_transfer_title,
                        R.string.myId_suspicious_transfer_description,
                        R.string.iden_header,
                        viewModel.userFirstName
                    )
                    // the dialog hands no code: the identification's code arrives through handleMyId's "ResultCode"
                    myIdSuccessDialogFragment.setOnConfirmButtonClickListener {
                        val json = JSONObject()
                        viewModel.identification(json)
                            .observe(viewLifecycleOwner) { result ->
                                when (result.code) {
                                    200 -> confirmPayment()
                                    else -> AlifAlert.showAlert(requireContext(), message = result.message)
                                }
                            }
                    }
                    myIdSuccessDialogFragment.show(parentFragmentManager, "myIdSuccessDialog")
                }

                // Turnover-limit responses: the flag passed to the alert is true only for 1578,
                // and its action starts identification.
                1579, 1578 -> {
                    AlifAlert.turnoverAlert(
                        requireContext(), it.message, it.code == 1578
                    ) {
                        handleMyId()
                    }
                }

                else -> {
                    // For example, 1600 stays on this screen with an alert, while 400 is recorded
                    // as FAILED and shown on the result screen.
                    if (it.code >= 1500) {
                        AlifAlert.showAlert(requireContext(), message = it.message)
                    } else { // error response
                        confirmModel.status = TransactionStatus.FAILED
                        Navigation.findNavController(requireView()).navigateSafe(
                            R.id.action_topUpToAlifMobiSecondFragment_to_paymentSuccessFragment, bundle
                        )
                    }
                }
            }
        }
    }

    /** Handle my id service */
    internal fun handleMyId() {
        // Registering again under the same key replaces the earlier listener, so the calls from
        // onViewCreated, 1574 and the turnover alert leave one listener. The received "code" is
        // sent for identification, and a 200 result retries the payment.
        setFragmentResultListener("ResultCode") { _, data ->
            val code = data.getString("code")
            val json = JSONObject()
            json.put("code", code)
            viewModel.identification(json).observe(viewLifecycleOwner) { result ->
                when (result.code) {
                    200 -> confirmPayment()
                    else -> AlifAlert.showAlert(requireContext(), message = result.message)
                }
            }
        }

        getMyIdError()
    }

    /**
     * Re-derives the screen from the arguments on each resume, and some of those arguments may
     * have been removed by clearBundleArguments.
     */
    override fun onResume() {
        super.onResume()
        initDataBinding()
    }

    /**
     * Must run before onResume because initDataBinding uses paymentMethodFragment and the callback
     * set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(
            binding.toolbar
        )

        arguments?.getString("contactThumbUrl")?.let {
            binding.providerLogo.loadImage(it)
        }

        // The cast assumes the layout hosts a TransferPaymentMethod under this id.
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.transferPaymentMethodFragment) as TransferPaymentMethod
        paymentMethodFragment.withAttachedCard = arguments?.getBoolean("withAttachedCard") ?: false
        paymentMethodFragment.callback = this
        // The hint turns primary when the amount is valid and grey otherwise. The button is
        // enabled only if the amount is valid and a source is selected. The !! assumes
        // isAmountValid never posts null.
        transferViewModel.isAmountValid.observe(viewLifecycleOwner) {
            val inputLayout = paymentMethodFragment.binding.amountEditTextInputLayout
            if (it!!) {
                inputLayout.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.Primary500
                        )
                    )
                )
            } else {
                inputLayout.setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.Basic300
                        )
                    )
                )
            }
            if (selectedMethod != null) binding.continueBtn.isEnabled = it
            else binding.continueBtn.isEnabled = false
        }
        // Registered up front so an identification result is handled even before any payment
        // response asks for it.
        handleMyId()
    }

    private fun initDataBinding() {
        val name = requireArguments().getString("name")
        // Without a name, the phone becomes the 20sp heading and the name row is hidden.
        if (name.isNullOrEmpty()) {
            binding.name.viewGone()
            binding.phone.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic500))
            binding.phone.textSize = 20f
        }

        isToOwnWallet = arguments?.getBoolean("isOwnWallet") ?: false
        // For the user's own wallet, the name row shows a fixed label, though a "name" argument
        // overwrites that text just below, and the comment input is hidden.
        if (isToOwnWallet) {
            binding.name.text = getString(R.string.topup_own_wallet)
            binding.name.viewVisible()

            binding.phone.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.Basic300
                )
            )
            binding.phone.textSize = 14f
            paymentMethodFragment.binding.commentInputLayout.visibility = View.GONE
        }
        name?.let {
            binding.name.text = it
        }
        val account = requireArguments().getString("account")?.trim()
        // The trimmed account gets a leading "+" unless it already contains one anywhere, so
        // "992123" becomes "+992123" and "+992123" is kept as it is.
        val acc = if (account != null) {
            val hasPlus = account.contains("+")
            if (hasPlus) account else "+$account"
        } else null
        acc?.let {
            viewModel.account.value = it
            binding.phone.text = it
        }

        // An absent key reads as 0, which skips this call.
        val countryId = requireArguments().getInt("countryId", 0)
        if (countryId != 0) {
            checkWallet(countryId)
        }
        // Fields are copied into the existing destMethod so other references to it stay valid.
        requireArguments().getParcelable<PaymentMethodProps>("destMethod")?.let {
            destMethod.accountId = it.accountId
            destMethod.currencyCode = it.currencyCode
            destMethod.accountName = it.accountName
            destMethod.accountNumber = it.accountNumber
        }
        // The wallet is looked up when any of these keys is missing, whether the screen was opened
        // without them or clearBundleArguments removed them.
        if (!requireArguments().containsKey("countryId") || !requireArguments().containsKey("isFav")
            || !requireArguments().containsKey("fromQrScanner") || !requireArguments().containsKey(
                "isOwnWallet"
            ) || !requireArguments().containsKey("fromQrScanner") || !requireArguments().containsKey(
                "account"
            )
        ) checkWallet(0)


        // A destination with no known currency falls back to the currency of the settings country.
        if (destMethod.currencyCode.equals(
                Currency.NOCODE.code, ignoreCase = true
            )
        ) destMethod.currencyCode = tj.alif.mobi.utils.Utils.getCurrencyOfCountry(SettingsHelper.getCountryCode())


        paymentMethodFragment.showAmountHelpers()
        paymentMethodFragment.showPaymentMethods()
        paymentMethodFragment.showCommentHelper()
        paymentMethodFragment.hideTransferInfo()
        // Configured on every resume, before the amount is prefilled.
        paymentMethodFragment.useNormalLimit = true

        // A passed amount is prefilled unless the screen was opened to repeat a history payment.
        // Without one, the amount is cleared only when the child's field is empty, so a typed
        // amount survives a resume.
        if (requireArguments().containsKey("amount") && requireArguments().get("from") != TransitionSource.FROM_HISTORY_REPEAT) {
            val amount = requireArguments().getString("amount", "0")
            if (amount != "0") transferViewModel.amountFormatted.postValue(Utils.removeTailZeros(amount))
            else transferViewModel.amountFormatted.postValue("0")
        } else if (paymentMethodFragment.binding.amountPayment.text.isNullOrEmpty()) {
            transferViewModel.amountFormatted.postValue("")
        }

        // The comment from the arguments is used only when no comment is already set.
        transferViewModel.desc.value.let {
            if (it.isNullOrEmpty()) {
                val comment = arguments?.getString("desc", "")
                transferViewModel.desc.postValue(comment)
            }
        }

        // Sets up the amount and comment chain before prepareData may post an amount into it.
        validateFields()

        binding.continueBtn.setOnClickListener {
            tj.alif.mobi.utils.Utils.hideKeyboard(requireActivity())
            showConfirm()
        }

        transferViewModel.amountAsAmountOfTransfer.postValue(true)
        prepareData()

        // Another screen can return an account through the saved state of this back-stack entry,
        // and it replaces viewModel.account.
        Navigation.findNavController(requireView()).currentBackStackEntry?.savedStateHandle?.getLiveData<String>("account")
            ?.observe(viewLifecycleOwner) {
                viewModel.account.postValue(it.toString())
            }
    }

    /**
     * Loads limits and commissions with a progress dialog. An error hides the dialog and shows its
     * message, or an empty one. On each result the limit is reapplied, and a prefilled amount is
     * fed through the amount chain: "1 500" is posted as "1500", and validateFields turns it into
     * "1500.0" for viewModel.amount.
     */
    private fun prepareData() {
        lifecycleScope.launch {
            AlifAlert.showProgressDialog(requireContext())
            transferViewModel.prepareData().catch {
                AlifAlert.hideProgressDialog()
                AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
            }.collect { data ->
                run {
                    // the limits at index 0 and the commissions at index 1 (TransferPaymentMethodViewModel.prepareData)
                    limits = data.firstOrNull() as? TransactionLimitModel
                    commissionModel = data.getOrNull(1) as? CommissionModel
                    changeLimits(limits?.payload)
                    transferViewModel.amountFormatted.value.let { amount ->
                        if (!amount.isNullOrEmpty() && amount != "." && amount != "0") {
                            transferViewModel.amount.postValue(
                                amount.replace(
                                    Regex("\\s+"), ""
                                )
                            )
                        }
                    }
                }.also { AlifAlert.hideProgressDialog() }
            }
        }
    }

    /**
     * Paying from a wallet into the user's own account (same account id or the own-wallet flag) is
     * refused with an alert before any confirmation is shown.
     */
    private fun showConfirm() {
        if ((SettingsHelper.getAccountId()
                .equals(destMethod.accountId, ignoreCase = true) || isToOwnWallet) && (selectedMethod!!.method.equals(
                SelectedMethod.WALLET.type, ignoreCase = true
            ))
        ) {
            AlifAlert.hideProgressDialog()
            AlifAlert.showAlert(
                requireContext(), message = getString(R.string.topup_wallet_error)
            )
            return
        }

        // Converted amount and rate are copied from the child's texts only when the currencies
        // differ; otherwise they are blanked so a stale conversion isn't shown.
        val sameCurrency = selectedMethod!!.currencyCode.equals(
            destMethod.currencyCode, ignoreCase = true
        )

        if (!sameCurrency) {
            paymentConfirmModel.convertedAmount =
                paymentMethodFragment.binding.totalAmount.text.toString()
            paymentConfirmModel.currency =
                paymentMethodFragment.binding.currencyRate.text.toString()
        } else {
            paymentConfirmModel.convertedAmount = ""
            paymentConfirmModel.currency = ""
        }

        // A non-empty balance is appended in parentheses, so an account named "Card" with balance
        // "100" shows as "Card (100)".
        val balance =
            if (selectedMethod!!.balance.length > 0) " (${selectedMethod!!.balance})" else ""
        paymentConfirmModel.paymentMethod =
            "${selectedMethod!!.accountName}$balance"
        paymentConfirmModel.amount = Utils.currencyFormatter(
            requireContext(), transferViewModel.amount.value.toString(), selectedMethod!!.currencyCode
        )
        paymentConfirmModel.amountFormatted =
            "${transferViewModel.amountFormatted.value!!.replaceDot()} ${
                Utils.getCurrencySign(
                    requireContext(), selectedMethod!!.currencyCode
                )
            }"
        paymentConfirmModel.commission = paymentMethodFragment.result.commissionAmount
        paymentConfirmModel.operationType = OperationType.TOPUP
        paymentConfirmModel.account = binding.phone.text.toString()
        // Cleared so that the first confirmPayment after this sheet sends no SMS code.
        viewModel.otp = ""

        // Shown on the activity's fragment manager; its button starts confirmPayment.
        PaymentConfirmationModalDialog(
            paymentConfirmModel, buttonClickListener = {
                confirmPayment()
            }).show(
            requireActivity().supportFragmentManager, "PaymentBottomSheet"
        )
    }

    /**
     * Each amount typed in the child has its spaces removed and is parsed as a Double, then posted
     * to viewModel.amount, whose observer recalculates with the cached rate. For example, "2 000"
     * becomes 2000.0 and is posted as "2000.0".
     */
    private fun validateFields() {
        viewModel.amount.observe(viewLifecycleOwner) {
            getRate(false)
        }

        transferViewModel.amount.observe(viewLifecycleOwner) {
            // A lone "." or an empty value can't be parsed, so it is skipped and viewModel.amount
            // keeps its last value.
            if (it == "." || it.isNullOrEmpty()) return@observe
            val newStr = it.replace(Regex("\\s+"), "")
            val result = newStr.toDouble()
            viewModel.amount.postValue(result.toString())
        }

        // The comment is mirrored into viewModel.desc, which confirmPayment reads with !!.
        transferViewModel.desc.observe(viewLifecycleOwner) {
            viewModel.desc.postValue(it)
        }
    }
}
