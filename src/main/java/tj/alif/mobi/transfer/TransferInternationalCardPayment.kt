/*
 * Runs a card-funded international transfer screen: the user picks a source from a spinner of
 * saved cards plus a trailing "without card" entry, types a card number and enters an amount in an
 * embedded TransferPaymentMethod child fragment. The fragment combines commission, bonus and
 * exchange rate into the totals it shows. Card digits pass through a 500 ms debounce into
 * checkCardBin, and the validation result updates selectedMethod and the pay button. onViewCreated
 * must run first: it finds the child fragment and loads limits and commissions. onResume then
 * builds destMethod and wires the listeners, and calculate, getRate, changeLimits and
 * approveTransfer all read selectedMethod and destMethod. Pressing pay either navigates to a
 * receiver-info screen for RU-to-UZ transfers or submits through approveTransfer, sometimes after
 * a commission confirmation.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.helpers.constants.cardMask
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.MultiCurrencyTransfer
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.TransactionLimitPayload
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.setMask
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.databinding.TransferinternationalCardPaymentFragmentBinding
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.utils.goneOrVisible
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt entry point declared in the form that names the Android superclass, so the class extends
 * the Hilt_ base class. Both view models are scoped to this fragment through viewModels().
 */
@AndroidEntryPoint(Fragment::class)
class TransferInternationalCardPayment : Hilt_TransferInternationalCardPayment() {
    /**
     * Inflated once per fragment instance with the fragment's layoutInflater, so onCreateView
     * returns the same binding root every time it runs.
     */
    private val binding by lazy {
        TransferinternationalCardPaymentFragmentBinding.inflate(layoutInflater)
    }
    private val viewModel:TransferInternationalCardPaymentViewModel  by viewModels()
    private  val transferViewModel: TransferPaymentMethodViewModel by viewModels()
    /**
     * Assigned in onViewCreated only while isBackStack is false. onResume, calculate and getRate
     * dereference it, so they rely on that first assignment.
     */
    private lateinit var paymentMethodFragment: TransferPaymentMethod
    /**
     * Becomes true after a successful or repeated card check, follows
     * transferViewModel.isAmountValid, and becomes false on a card error. Its observer in onResume
     * recomputes whether the pay button is enabled.
     */
    private val isPayable by lazy {
        MutableLiveData(false)
    }
    private val transferType:String? by lazy {
        requireArguments().getString("transferType")
    }
    private val ui:UiTransferCategoryModel? by lazy {
        requireArguments().getParcelable<UiTransferCategoryModel>("uiModel")
    }
    /**
     * True only after validateCard answers with code 200 for the typed digits. showCardError
     * resets it.
     */
    private  val  isCardEnabled by lazy {
        MutableLiveData(false)
    }
    /**
     * Destination currency code used when formatting totalOfTransfer. It starts as TJS, becomes
     * UZS for an untitled RU-to-UZ transfer, and the FIO gate or multi-currency pickers overwrite
     * it.
     */
    private var currencyCode = Currency.TJS.code
    private var limits:TransactionLimitModel? = null
    private var selectedMethod : PaymentMethodProps? = null
    /**
     * Receiver account, built once in onResume on the first show and later mutated only in its
     * currencyCode.
     */
    private lateinit var destMethod: PaymentMethodProps
    /**
     * Source currency chosen in the child fragment and read from transferViewModel.currency. It
     * decides which branch calculate takes and which limits changeLimits asks for.
     */
    var currency  = Currency.RUB
    private var commissionModel: CommissionModel? = null
    /**
     * Set in onStop and after navigating away. When true, onResume replays the current LiveData
     * values instead of rebuilding destMethod and the spinner.
     */
    private  var isBackStack = false
    private var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Digits of the last card checked. checkCardBin compares against it to skip a repeat
     * validation request.
     */
    private var textBefore = ""
    private  var currencyResp: CurrencyResponse? = null
    /**
     * Kept so that onResume can detach the previous watcher before attaching a new one. Without
     * that, each resume would add another calculate call per keystroke.
     */
    private var amountWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return  binding.root
    }
    override fun onStop() {
        super.onStop()
        // Removing transferByFioData makes a later onResume fall back to
        // viewModel.transferByFioModel, which keeps any gate chosen in the meantime.
        isBackStack = true
        arguments?.remove("transferByFioData")
    }
/**
 * Does the main wiring. On the first show it builds destMethod from the arguments, resets the
 * source currency to RUB and loads payment methods. On every resume it re-attaches the amount
 * watcher, the currency observer, the pay handler and the transfer-type branches.
 */
override fun onResume() {
    super.onResume()
    if (isBackStack){
        transferViewModel.currency.postValue(transferViewModel.currency.value)
        paymentMethodFragment.changeCurrency(transferViewModel.currency.value!!)
        viewModel.card.postValue(viewModel.card.value)
    }
    // Records a custom tracking event on every resume.
    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER_FROM_RF_TO_TJ)
    // An empty amount is stored as "0", and both child amount fields show "0" followed by the
    // rouble label.
    if (transferViewModel.amount.value.isNullOrEmpty()) {
        transferViewModel.amount.postValue("0")
        paymentMethodFragment.binding.amountOfTransfer.setText("0 ${getString(R.string.rub)}")
        paymentMethodFragment.binding.totalAmount.setText("0 ${getString(R.string.rub)}")
    }

    // Installs the card-field focus handling, the mask, the card observer and the amount-validity
    // bridge into isPayable.
    validateFields()
    if (!isBackStack){
        val receiveType = requireArguments().getString("RECEIVETYPE")
        val wallet = requireArguments().getString("WALLET","").replace("\\s".toRegex(),"")
        val card = requireArguments().getString("CARD","").replace("\\s".toRegex(),"")
        val isPhone = requireArguments().getBoolean("isPhone",false)
        // The receiver id is the wallet number when the receive type is ALIFMOBI and the card
        // number otherwise, with whitespace removed in both cases.
        val receiverAccountId = if (receiveType == ReceivementType.ALIFMOBI.value) {
            wallet
        } else {
            card
        }
        val gate = requireArguments().getString("GATE","")
        // This local value shadows the selectedMethod field, and the first matching case wins. The
        // wallet gate gives WALLET, an ALIF_PAY gate with a phone gives UNKNOWN, an FIO transfer
        // gives FULL_NAME, and anything else gives CARD. For example, gate ALIF_PAY with isPhone
        // false on an FIO transfer yields FULL_NAME.
        val selectedMethod = when {
            gate == Gate.WALLET.type -> {
                SelectedMethod.WALLET
            }

            gate == Gate.ALIF_PAY.type && isPhone -> {
                SelectedMethod.UNKNOWN
            }

            transferType == TransferCategory.TRANSFER_BY_FIO.type -> {
                SelectedMethod.FULL_NAME
            }

            else -> {
                SelectedMethod.CARD
            }
        }
        // The account id doubles as the display name. currencyCode is captured at this moment,
        // which is TJS or the UZS set in onViewCreated, and the FIO or multi-currency branches
        // below may overwrite it.
        destMethod = PaymentMethodProps(
            accountId = receiverAccountId,
            accountName = receiverAccountId,
            accountNumber = "",
            balance = "",
            currencyCode = currencyCode,
            isBalanceQueryable = false,
            isDefault = false,
            method = selectedMethod.type,
            accountMethodType = "",
            gate = gate,
            bin = ""
        )

        binding.cardNumber.requestFocus()
        tj.alif.mobi.utils.Utils.showKeyboard(requireContext())

        // Only the first show resets the source currency to RUB and starts the spinner load.
        // setupPaymentDropDown is what eventually gives selectedMethod a value.
        transferViewModel.amountAsAmountOfTransfer.value =false
        transferViewModel.currency.postValue(Currency.RUB)
        paymentMethodFragment.changeCurrency(Currency.RUB)
        paymentMethodFragment.hideCommentHelper()
        setupPaymentDropDown()

    }
    amountWatcher?.let { paymentMethodFragment.binding.amountPayment.removeTextChangedListener(it) }
    amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Every amount edit recomputes commission, bonus and converted totals.
            calculate()
        }
    }.also { paymentMethodFragment.binding.amountPayment.addTextChangedListener(it) }

    // A preset amount from the arguments is written into the child field, and the watcher attached
    // just above then fires calculate.
    arguments?.let { bundle ->
        val amount = bundle.getString("amount")
        amount?.let {
            paymentMethodFragment.binding.amountPayment.setText(amount)
        }
    }

    transferViewModel.currency.observe(viewLifecycleOwner) {
        // NOCODE is ignored. Any other value becomes the source currency and reapplies the cached
        // limits before recalculating.
        if (it != Currency.NOCODE) {
            currency = it as Currency
            changeLimits(limits?.payload)
            calculate()
        }
    }

    binding.transferPayment.setOnClickListener {
        // A source account id of "1" only shows an alert asking the user to choose a card. An id
        // of "0" blocks payment while the card value held by viewModel is shorter than 9
        // characters.
        if (selectedMethod?.accountId == "1") {
            AlifAlert.showAlert(
                requireContext(),
                message = getString(R.string.int_transfer_choose_card_for_payment)
            )
            return@setOnClickListener
        } else if (selectedMethod?.accountId == "0") {
            if (viewModel.card.value!!.length < 9) {
                binding.cardNumWrapper.error =
                    resources.getString(R.string.int_transfer_error_limit_transaction)
                return@setOnClickListener
            }
        }
        // The confirmation dialog appears only when hasCommission is set and the source gate is
        // listed in the "gates" argument. A missing gate is compared as an empty string, and
        // without a "gates" array no confirmation is shown.
        var hasCommission = requireArguments().getBoolean("hasCommission", false)
        val gates = requireArguments().getStringArray("gates")
        val allowedGates = selectedMethod?.gate ?: ""
        var unallowedByCommissionGates = false
        if (gates != null) unallowedByCommissionGates = allowedGates in gates
        // Clears any previous one-time code before a new attempt.
        viewModel.otp = ""
        if (hasCommission && unallowedByCommissionGates) {
            val message = requireArguments().getString("commissionMessage", "")
            AlifAlert.showConfirmAlert(
                requireContext(),
                "",
                message,
                getString(R.string.got_it),
                getString(R.string.cancel),
                confirmFun = {
                    if (transferType == TransferCategory.TRANSFER_FROM_RU_TO_UZ.type) {
                        // The next screen receives the source, the amount, the receiver, the UI
                        // model and the source currency code. It also receives the rate and
                        // converted amount exactly as the child fragment currently displays them.
                        val bundle = bundleOf(
                            "sourceMethod" to selectedMethod,
                            "amount" to transferViewModel.amount.value,
                            "destMethod" to destMethod,
                            "uiTransfer" to ui,
                            "currency" to currency.code,
                            "rate" to paymentMethodFragment.binding.currencyRate.text.toString(),
                            "convertedAmount" to paymentMethodFragment.binding.totalAmount.text.toString()
                        )
                        Navigation.findNavController(requireView())
                            .navigate(
                                R.id.action_transferInternationalCardPaymentFragment_toTransferInfoReceiver,
                                bundle
                            )
                        // Marks the fragment as returning, so onResume replays the existing state
                        // instead of rebuilding it.
                        isBackStack = true
                    } else {
                        approveTransfer()
                    }

                }
            )
        } else {
            // Same routing as the confirmed path, used when no commission confirmation is needed.
            if (transferType == TransferCategory.TRANSFER_FROM_RU_TO_UZ.type) {
                val bundle = bundleOf(
                    "sourceMethod" to selectedMethod,
                    "amount" to transferViewModel.amount.value,
                    "destMethod" to destMethod,
                    "uiTransfer" to ui,
                    "currency" to currency.code,
                    "rate" to paymentMethodFragment.binding.currencyRate.text.toString(),
                    "convertedAmount" to paymentMethodFragment.binding.totalAmount.text.toString()
                )
                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.action_transferInternationalCardPaymentFragment_toTransferInfoReceiver,
                        bundle
                    )
                isBackStack = true
            } else {
                approveTransfer()
            }
        }
    }
    // isAmountValid must already hold a value. A source with an empty or missing account id, such
    // as the "without card" entry, needs both a validated card and a valid amount. Any other
    // source needs only a valid amount.
    isPayable.observe(viewLifecycleOwner) {
        val valid = transferViewModel.isAmountValid.value!!
        if (selectedMethod ==null){
            binding.transferPayment.isEnabled = false
        }
        val isValid = if(selectedMethod?.accountId.isNullOrEmpty()){
            isCardEnabled.value!! && valid
        }else{
            !selectedMethod?.accountId.isNullOrEmpty() && valid
        }
        binding.transferPayment.isEnabled = isValid
    }
    // Applies only to TRANSFERFROM while the app's country is TJ, and only when the receive type
    // is not ALIFMOBI. It toggles the receiver row by whether the gate is wallet, mobi or empty,
    // and shows the masked receiver id with a gate-dependent logo.
    if (transferType == TransferCategory.TRANSFERFROM.type && SettingsHelper.countryCode == CountryCode.TJ.name) {
        val isToWallet =
            requireArguments().getString("RECEIVETYPE") != ReceivementType.ALIFMOBI.value
        if (isToWallet) {
            val gate = requireArguments().getString("GATE", "")
            binding.receiverLayout.goneOrVisible(gate == "wallet" || gate == "mobi" || gate == "")
            binding.receiverCard.text = tj.alif.mobi.utils.Utils.maskCardNUmber(destMethod.accountId)
            val logo = if (gate == "fimi") R.drawable.fimi_logo else R.drawable.card_visa
            binding.logo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    logo
                )
            )
        }
    }

    // The FIO model comes from the arguments on the first show and from the view model after
    // onStop has removed the argument. If no gate is marked selected, the first gate is selected
    // and its currency becomes the destination currency, so the city must have at least one gate.
    if (transferType == TransferCategory.TRANSFER_BY_FIO.type) {
        paymentMethodFragment.showAmountHelpers()
        viewModel.transferByFioModel =
            requireArguments().getParcelable<TransferByFioModel>("transferByFioData") ?: viewModel.transferByFioModel
        transferViewModel.currency.postValue(Currency.RUB)
        paymentMethodFragment.changeCurrency(Currency.RUB)
        val selectedCurrencyGate =
            viewModel.transferByFioModel.city.gates.firstOrNull { gate -> gate.selected }
        if (selectedCurrencyGate == null) {
            viewModel.transferByFioModel.city.gates[0].selected = true
            currencyCode = viewModel.transferByFioModel.city.gates[0].currency
            destMethod.currencyCode = currencyCode
            viewModel.transferByFioModel.gates = viewModel.transferByFioModel.city.gates[0]
        }

        // Hands the city gates to the child picker and fetches the rate. Picking a gate updates
        // the model, currencyCode and destMethod, then opens a progress dialog that getRate
        // closes.
        paymentMethodFragment.currencies = viewModel.transferByFioModel.city.gates
        getRate()
        paymentMethodFragment.showCurrency { currencyByGate ->
            currencyCode = currencyByGate.currency
            viewModel.transferByFioModel.gates = currencyByGate
            destMethod.currencyCode = currencyByGate.currency
            AlifAlert.showProgressDialog(requireContext())
            getRate()
        }

    }

    // Currencies are de-duplicated and the first one becomes the default destination, so the list
    // must not be empty. Picking another currency updates currencyCode, destMethod and
    // viewModel.destCurrency, then refetches the rate under a progress dialog.
    if (requireArguments().containsKey("multiCurrency")) {
        paymentMethodFragment.showAmountHelpers()
        val multiCurrency = requireArguments().getParcelable<MultiCurrencyTransfer>("multiCurrency")
        val data = multiCurrency!!.currencies.orEmpty().distinct()
        currencyCode = data[0]
        viewModel.destCurrency = currencyCode
        destMethod.currencyCode = currencyCode
        transferViewModel.currency.postValue(Currency.RUB)
        paymentMethodFragment.changeCurrency(Currency.RUB)
        getRate()
        paymentMethodFragment.showCurrency(data) {
            currencyCode = it
            destMethod.currencyCode = it
            viewModel.destCurrency = it
            AlifAlert.showProgressDialog(requireContext())
            getRate()
        }
    }
}
/**
 * Sets up the toolbar and title. With no title argument, an RU-to-UZ transfer switches
 * currencyCode to UZS before onResume builds destMethod.
 */
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = binding.commonAppbar.toolbar
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
    val title = arguments?.getString("title") ?: ""

    if (title.isNotEmpty()) {
        binding.commonAppbar.title.text = requireArguments().getString("title")
    } else {
        (activity as AppCompatActivity).supportActionBar
        binding.commonAppbar.title.text = getString(R.string.int_transfer_international_card)
        if (transferType == TransferCategory.TRANSFER_FROM_RU_TO_UZ.type) {
            binding.commonAppbar.title.text = getString(R.string.int_transfer_international_card_uz)
            currencyCode = Currency.UZS.code
        }
    }
    binding.setViewModel(viewModel)
    // The child fragment lookup and the limit/commission load happen only on the first creation.
    // After returning from the back stack, the existing child reference is reused.
    if (!isBackStack) {
        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.transferPaymentMethodFragment) as TransferPaymentMethod
        paymentMethodFragment.useNormalLimit = true
        prepareData()
    }
}
/**
 * Does nothing until a source method is selected. The commission percentage comes from
 * CommissionsHelper, and the fee and bonus are both percentages of the entered amount. For
 * example, an amount of 1000 with a commission of "1.5" gives a fee of 15.0 and a totalSum of
 * 1015.0, and a 2% bonus gives bonusPay 20.0.
 */
private fun calculate() {
    // Closes any progress dialog first, because getRate and the currency pickers open one before
    // they land here.
    AlifAlert.showProgressDialog(show = false, fragmentManager = parentFragmentManager)
    var amount =
        if (transferViewModel.amount.value.isNullOrEmpty()) 0.0 else transferViewModel.amount.value!!.replaceSpace()
            .toDouble()
    selectedMethod?.let {
        val comm = CommissionsHelper.getCommission(
            context = requireContext(),
            sourceMethod = it,
            transactionType = commissionModel?.payload,
            destMethod = destMethod,
            amount = amount,
            currencyCode = currency.code
        )
        var commissionFeeOfAmount = ((comm.commWithoutSign.toDouble().div(100)) * amount).toFixed(2)
        val value = transferViewModel.uiModel.value?.bonus
        var bonusPay = if (value != null && value > 0.0) {
            (value.div(100).times(amount)).toFixed(2)
        } else {
            0.0
        }
        var totalSum =
            amount.plus(commissionFeeOfAmount).toFixed(2)
        // Stays 0.0 until getRate has cached a response carrying a rate, and every branch below
        // treats 0.0 as "no conversion".
        val rate = currencyResp?.payload?.currencyRate?.toDouble() ?: 0.0
        // A RUB source converts to the destination by the destination's currency. For TJS, the
        // amount times the rate is used without the commission: 1000 at 0.12 gives 120.0. For USD,
        // the amount is divided by the rate: 1000 at 90 gives 11.11. Any other currency uses
        // totalSum times the rate plus bonusPay.
        if (currency == Currency.RUB) {
            transferViewModel.amountAsAmountOfTransfer.postValue(true)
            if (rate != 0.0) {
                if (viewModel.transferByFioModel.gates.currency == Currency.TJS.code || viewModel.destCurrency == Currency.TJS.code) {
                    val sec = (amount * rate).toFixed(2)
                    transferViewModel.totalOfTransfer.postValue(
                        Utils.currencyFormatter(
                            requireContext(),
                            Utils.removeTailZeros(sec.toString()), currencyCode
                        )
                    )
                } else if (viewModel.transferByFioModel.gates.currency == Currency.USD.code || viewModel.destCurrency == Currency.USD.code) {
                    var sec = (amount / rate).toFixed(2)
                    transferViewModel.totalOfTransfer.postValue(
                        Utils.currencyFormatter(
                            requireContext(),
                            Utils.removeTailZeros(sec.toString().replaceCommaAndSpace()), currencyCode
                        )
                    )
                } else {
                    var sum = (totalSum * rate).toFixed(2)
                    sum += bonusPay
                    transferViewModel.totalOfTransfer.postValue(
                        Utils.currencyFormatter(
                            requireContext(),
                            Utils.removeTailZeros(sum.toString().replaceCommaAndSpace()), currencyCode
                        )
                    )
                }
            } else {

                transferViewModel.totalOfTransfer.postValue(
                    Utils.currencyFormatter(
                        requireContext(),
                        Utils.removeTailZeros((totalSum + bonusPay).toString().replaceCommaAndSpace()), currencyCode
                    )
                )
            }
            // The button label and totalOfPayment use CommissionsHelper's total in the source
            // currency, not the locally computed totalSum.
            val rubTitle = getString(R.string.int_transfer_to_payment)
            binding.transferPayment.text = "${rubTitle} ${
                Utils.currencyFormatter(
                    requireContext(),
                    Utils.removeTailZeros(comm.totalAmountWithoutCurrency).replaceCommaAndSpace(),
                    currency.code
                )
            }"
            transferViewModel.totalOfPayment.postValue(
                Utils.currencyFormatter(
                    requireContext(),
                    comm.totalAmountWithoutCurrency.replaceCommaAndSpace(),
                    currency.code
                )
            )
        } else {
            // A non-RUB source is priced back into roubles by dividing by the rate. For example, a
            // totalSum of 101.5 at a rate of 0.12 gives 845.83 RUB.
            transferViewModel.amountAsAmountOfTransfer.postValue(false)
            if (rate != 0.0) {
                val result = totalSum / rate
                val finalResult = result.toFixed(2)
                binding.transferPayment.text =
                    "${getString(R.string.int_transfer_to_payment)} ${
                        Utils.currencyFormatter(
                            requireContext(),
                            Utils.removeTailZeros(finalResult.toString().replaceCommaAndSpace()),
                            Currency.RUB.code
                        )
                    }"
                transferViewModel.totalOfPayment.postValue(
                    "${
                        finalResult.toString().replaceDot()
                    } ${
                        Utils.getCurrencySign(requireContext(), Currency.RUB.code)
                    }"
                )

            } else {
                binding.transferPayment.text =
                    "${getString(R.string.int_transfer_to_payment)} ${
                        Utils.currencyFormatter(
                            requireContext(),
                            Utils.removeTailZeros(totalSum.toString()),
                            Currency.RUB.code
                        )
                    }"
                transferViewModel.totalOfPayment.postValue(
                    Utils.currencyFormatter(
                        requireContext(),
                        totalSum.toString().replaceDot(),
                        Currency.RUB.code
                    )
                )
            }
            // In this branch the transfer total is always totalSum plus bonusPay in the
            // destination currency.
            transferViewModel.totalOfTransfer.postValue(
                Utils.currencyFormatter(
                    requireContext(),
                    Utils.removeTailZeros((totalSum + bonusPay).toString()),
                    currencyCode
                )
            )

        }

        // Posted for both source-currency branches.
        transferViewModel.commissionOfTransfer.postValue(comm.commissionAmount)
    }

}


/**
 * Repeating the same digits only re-posts isPayable as true, with no new request. Exactly 9 digits
 * trigger a server check, and any other length clears the card state through showCardError with an
 * empty message. A successful check requires selectedMethod to be set already, because its name,
 * number and balance are carried into the new value.
 */
private fun checkCardBin(cardBin: String) {
    if (textBefore == cardBin) {
        isPayable.postValue(true)
        return
    }
    textBefore = cardBin
    when (cardBin.length) {
        9 -> {
            paymentMethodFragment.showExtrainfo()
            binding.cardNumWrapper.isErrorEnabled = false
            binding.cardStatusLoader.viewVisible()
            // Each call observes a new LiveData returned by validateCard. Code 200 turns the card
            // into the source method, with currency, type, gate, bin and currencies taken from the
            // payload.
            viewModel.validateCard(cardBin).observe(viewLifecycleOwner) {
                binding.cardStatusLoader.viewGone()
                if (it.code == 200) {
                    selectedMethod = PaymentMethodProps(
                        accountId = cardBin,
                        accountName = selectedMethod!!.accountName,
                        accountNumber = selectedMethod!!.accountNumber,
                        balance = selectedMethod!!.balance,
                        currencyCode = it.payload!!.currency,
                        isBalanceQueryable = false,
                        isDefault = false,
                        method = "card",
                        accountMethodType = it.payload!!.cardType,
                        gate = it.payload!!.gate,
                        bin = it.payload!!.bin,
                        currencies = it.payload!!.currencies
                    )
                    isCardEnabled.postValue(true)
                    isPayable.postValue(true)
                    binding.cardNumWrapper.endIconDrawable =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.check_circle_icon
                        )
                } else {
                    showCardError(it.message)
                }
            }

        }

        else -> {
            showCardError()
        }
    }
}

/**
 * Disables payment for the card path and removes the check icon. With the default empty message,
 * the wrapper's error text is set to an empty string.
 */
private fun showCardError(message: String? = "") {
    isCardEnabled.postValue(false)
    isPayable.postValue(false)
    binding.cardNumWrapper.error = message
    binding.cardNumWrapper.endIconDrawable = null
}
/**
 * Runs in the fragment's lifecycleScope under a progress dialog. A flow error closes the dialog
 * and shows its message. Each emission keeps the commission model and applies the limits only when
 * their response code is 200 with a payload, showing the server message otherwise.
 */
private fun prepareData() {
    lifecycleScope.launch {
        AlifAlert.showProgressDialog(requireContext())
        transferViewModel.prepareData().catch {
            AlifAlert.hideProgressDialog()
            AlifAlert.showAlert(
                requireContext(),
                getString(R.string.error),
                it.message.orEmpty()
            )
        }.collect { data ->
            AlifAlert.hideProgressDialog()
            // prepareData emits limits first and commissions second.
            val it = data[0] as TransactionLimitModel
            commissionModel = data[1] as CommissionModel
            if (it.code == 200 && it.payload != null) {
                changeLimits(it.payload)
            } else {
                AlifAlert.showAlert(
                    requireContext(),
                    getString(R.string.error),
                    it.message
                )
            }
        }
    }
}

/**
 * Does nothing until both a source method and a limits payload exist. Limits loaded earlier are
 * applied on the next currency change. The new limit is posted only when it differs, so observers
 * of limit do not fire for an identical value.
 */
private fun changeLimits(payload: TransactionLimitPayload?) {
    if (selectedMethod == null || payload == null) return
    val br = LimitHelper.getLimit(
        selectedMethod!!,
        destMethod,
        payload.transactionLimits,
        currency.code
    )
    if (transferViewModel.limit.value != br)
        transferViewModel.limit.postValue(br)
}

/**
 * Needs a source method, and otherwise only closes the progress dialog opened by a currency pick.
 * The source side is always RUB through the "tcb" gate, and the destination side comes from
 * destMethod. On code 200 the response is cached and the rate text is displayed. Otherwise
 * calculate runs on the previously cached rate and the currency info is hidden.
 */
private fun getRate() {
    if (selectedMethod == null) {
        AlifAlert.hideProgressDialog()
        return
    }

    val op = LimitHelper.getOperationType(selectedMethod!!, destMethod)
    val curr = destMethod.currencyCode
    transferViewModel.getCurrencyRateByGate(
        destCurrency = curr,
        destGate = destMethod.gate,
        sourceCurrency = Currency.RUB.code,
        sourceGate = "tcb",
        type = op.value
    ).observe(viewLifecycleOwner) {
        AlifAlert.hideProgressDialog()
        if (it?.code == 200) {
            currencyResp = it
            val amount =
                if (transferViewModel.amount.value.isNullOrEmpty() || transferViewModel.amount.value == ".") 0.0 else transferViewModel.amount.value!!.replaceSpace()
                    .toDouble()

            val rates =
                CurrencyHelper.calculateRate(
                    requireContext(),
                    selectedMethod,
                    destMethod,
                    currencyResp?.payload,
                    amount
                )
            paymentMethodFragment.binding.currencyRate.text = rates?.currencyAmount
            calculate()
        } else {
            calculate()
            paymentMethodFragment.hideCurrencyInfo()
        }
    }
}

/**
 * Submits with the phone from the arguments, stripped of whitespace. The transfer is marked as
 * own-wallet when the receiver id equals the stored wallet number. The amount must be non-null.
 * The response handler only closes the progress dialog and alerts on a non-200 code.
 */
private fun approveTransfer() {

    val phone = requireArguments().getString("PHONE","").replace("\\s".toRegex(),"")
    selectedMethod?.let {
        AlifAlert.showProgressDialog(requireContext())
        val accID = SettingsHelper.getWalletNumber()
        viewModel.transfer(
            sourceMethod = it,
            destMethod = destMethod,
            amount = transferViewModel.amount.value!!,
            isOwnWallet = destMethod.accountId == accID,
            transferByFio = transferType == TransferCategory.TRANSFER_BY_FIO.type,
            currency = currency,
            destAccountPhone = phone
        ).observe(viewLifecycleOwner) { response ->
            AlifAlert.hideProgressDialog()
            if (response.code != 200) {
                AlifAlert.showAlert(requireContext(), message = response.message)
            }
        }
    }
}

/**
 * On focus loss, an empty field hides the suffix and shows an error. The field is also flagged
 * when its digits are not 9, equal startValue, or differ from startValue in length, and only
 * otherwise is the error cleared. On focus gain, text equal to startValue clears the card value.
 */
private fun validateFields() {

    // card mask without spaces, minus its leading part
    val startValue = "\\s".toRegex().replace(cardMask, "").substring(7)

    (binding.cardNumber).setOnFocusChangeListener { _, b ->
        if (!b) {
            var cardNum =
                viewModel.card.value?.replace("\\D".toRegex(), "")
            if (binding.cardNumber.text.isNullOrEmpty()) {
                binding.amountSuffix.viewInvisible()
                binding.cardNumWrapper.error =
                    getString(R.string.error_fill_correctly)
            } else {
                if (cardNum == null || cardNum.length != 9 || cardNum==startValue) {
                    binding.cardNumWrapper.error =
                        getString(R.string.error_fill_correctly)
                } else {
                    if (cardNum.length != startValue.length) {
                        binding.cardNumWrapper.error =
                            getString(R.string.error_fill_correctly)
                    } else {
                        binding.cardNumWrapper.error = null
                    }
                }

            }
        } else {
            binding.amountSuffix.viewVisible()
            val value = binding.cardNumber.text.toString().replace("\\s".toRegex(), "")
            if(value == startValue){
                viewModel.card.postValue("")
            }
        }

    }
    // Binds the field to viewModel.card through the given mask, and the callback text is shown in
    // the suffix view.
    binding.cardNumber.setMask(viewModel.card, "×××× ×××× × ") {
        (binding.amountSuffix).text = it
        binding.amountSuffix.viewVisible()
    }

    (binding.cardNumber).addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            binding.cardNumWrapper.error = null
            if (!binding.cardNumber.text.isNullOrEmpty()){
                binding.cardNumWrapper.error = null
            }

        }
    })

    var job: Job? = null

    // Input longer than 9 digits is cut to the first 9, with the cursor moved to the end. Each
    // change cancels the pending job, so typing 9 digits quickly leads to a single checkCardBin
    // call 500 ms after the last keystroke.
    viewModel.card.observe(viewLifecycleOwner) {
        it?.let { cardNum ->
            val c = cardNum.replace("\\D".toRegex(), "")
            if (c.length > 9) {
                val sub  = c.substring(0, 9)
                (binding.cardNumber).setText(sub)
                binding.cardNumber.setCursorPosition(binding.cardNumber.text.toString())
            }
            job?.cancel()
            job = lifecycleScope.launch {
                delay(500)
                checkCardBin(c)
            }
        }
        binding.cardNumWrapper.error = null
    }

    // Amount validity is forwarded to isPayable, whose observer then re-evaluates the pay button.
    transferViewModel.isAmountValid.observe(viewLifecycleOwner){
        isPayable.postValue(it)
    }
}
/**
 * Adds a "without card" entry with an empty account id, RUB currency and TCB gate after the loaded
 * cards. With two saved cards, positions 0 and 1 are cards and position 2 is that entry. The
 * listener reads methods when the user selects an item, so it sees the list built by the latest
 * response.
 */
private fun setupPaymentDropDown() {
    AlifAlert.showProgressDialog(requireContext())
    val without = PaymentMethodProps(
        accountId = "",
        accountName = getString(R.string.int_transfer_without_card),
        accountNumber = "",
        balance = "",
        currencyCode = Currency.RUB.code,
        isBalanceQueryable = false,
        isDefault = false,
        method = SelectedMethod.CARD.type,
        accountMethodType = SelectedMethod.CARD.type,
        gate = Gate.TCB.type,
        bin = ""
    )
    var methods = mutableListOf<PaymentMethodProps>()
    transferViewModel.getMethods().observe(viewLifecycleOwner) { sources ->
        AlifAlert.hideProgressDialog()
        // the "without card" entry always goes last
        methods = sources?.card.orEmpty().toMutableList()
        methods.add(without)
        binding.paymentMethodSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            methods.map { method -> method.accountName }
        )
    }
    binding.paymentMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parentView: AdapterView<*>,
            selectedItemView: View?,
            position: Int,
            id: Long
        ) {
            // Choosing the last entry clears textBefore, so the typed digits are validated again.
            // Reposting the card value reruns the debounced check for any selection. The visible
            // content area switches only when an item view is present.
            selectedMethod = methods[position]
            if (position == methods.size - 1) textBefore = ""
            viewModel.card.postValue(viewModel.card.value)
            if (selectedItemView != null) {
                if (position == methods.size - 1) {
                    binding.contentWithCard.visibility = View.GONE
                    binding.contentWithoutCard.visibility = View.VISIBLE
                } else {
                    binding.contentWithCard.visibility = View.VISIBLE
                    binding.contentWithoutCard.visibility = View.GONE
                }
            }
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {
        }

    }


}

companion object

}
