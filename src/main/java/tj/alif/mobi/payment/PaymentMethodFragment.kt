/*
 * Shows the payment sources a user can pay from as a horizontal list, keeps the chosen one, and
 * works out the commission and currency conversion for a payment confirmation. onViewCreated
 * starts initDataBinding, which loads commissions and collects paymentMethods from a view model
 * shared with the parent fragment. Each non-null emission goes to fillPaymentMethods, which builds
 * the list, creates the adapter and auto-selects the first real entry through itemClickHandler;
 * that handler reports the choice to the parent and asks for a currency rate when currencies
 * differ. The parent later calls confirmPayment, which reads provider, selectedMethod and the
 * commission and rate responses stored earlier, so the public fields must be set before methods
 * arrive.
 */
package tj.alif.mobi.payment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentMethodAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.paymentMethodStyle
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.CardAction
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyConverterHelper
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.PaymentMethodFragmentBinding
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.utils.viewGone

/**
 * Hilt injects through the generated base class Hilt_PaymentMethodFragment.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentMethodFragment : Hilt_PaymentMethodFragment() {

    /**
     * Null when the parent fragment does not implement IRecyclerViewItemListener; every use is
     * null-safe, so selections are then simply not reported.
     */
    private var callback: IRecyclerViewItemListener? = null

    /**
     * Created only in fillPaymentMethods and replaced by a new instance on each processed
     * emission; balance, status and wallet updates go to whichever instance is current.
     */
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    /**
     * Last non-ADD entry picked; confirmPayment and calculateCommission dereference it with !!, so
     * a method must be selected before confirming.
     */
    private var selectedMethod: PaymentMethodProps? = null

    /**
     * Set only from a response with code 200; otherwise it keeps its previous value, possibly
     * null.
     */
    private var commissionModel: CommissionModel? = null

    private lateinit var defaultPrefs: SharedPreferences

    var provider: ProvidersPayload? = null

    /**
     * Holds the last rate response with code 200 and a non-empty rate; confirmPayment passes its
     * payload, possibly null, to CurrencyConverterHelper.
     */
    private var currencyResp: CurrencyResponse? = null

    private var currencyRate: CurrencyRates? = null

    /**
     * Last confirmation dialog shown, kept so dismissBottomSheet can close it.
     */
    private var bottomSheet: PaymentConfirmationModalDialog? = null
    /**
     * Inflated once on first access and kept for the fragment's lifetime, so onCreateView returns
     * the same root every time.
     */
    private val binding by lazy { PaymentMethodFragmentBinding.inflate(layoutInflater) }

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one instance;
     * requireParentFragment throws if the fragment is not nested.
     */
    val viewModel: PaymentMethodViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Sent as destGate in the rate request and as destAccountGate to the converter.
     */
    var destinationGate = "providers"

    /**
     * When true, fillPaymentMethods removes cards whose accountName contains "NSA" or "NASIA".
     */
    private var hideNasiaCard = false

    var hideInternationalCard = false

    /**
     * Together with acceptSalom, picks which branch of fillPaymentMethods runs.
     */
    var acquiring = true

    var acceptSalom = false

    /**
     * Copied into each salom method's balance only when non-empty and not "0".
     */
    var salomBalance = ""

    /**
     * Starts false and is set true after every non-null methods emission has been processed.
     */
    val loaderFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback = parentFragment as? IRecyclerViewItemListener
        // Must be assigned before initDataBinding, since fillPaymentMethods and
        // updateWalletBalance read these preferences.
        defaultPrefs = PreferenceHelper
            .defaultPreference(AlifMobiApplication.applicationContext())
        initDataBinding()
    }

    private fun initDataBinding() {
        // The dialog stays up until the first paymentMethods emission; it is hidden on every
        // emission, null ones included.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Started before collection so commissionModel has time to arrive before the user confirms
        // a payment.
        getCommissions()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so a
            // value the flow replays is processed again and the adapter rebuilt.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentMethods.collect {
                    AlifAlert.showProgressDialog(false)
                    // A null emission only hides the progress dialog and leaves the list as it
                    // was.
                    if (it == null) {
                        return@collect
                    }
                    tj.alif.mobi.utils.Utils.isBabilonMobile

                    // For UZ, balances are requested for every card and statuses only for cards
                    // with an empty cardStatus; these results arrive asynchronously and update the
                    // adapter that fillPaymentMethods creates below.
                    if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                        it.card?.map { card -> card.accountId }?.let { ids ->
                            getAndUpdateBalance(ids)
                        }
                        it.card?.filter { card -> card.cardStatus.isEmpty() }?.map { card -> card.accountId
                        }?.let { ids -> getStatus(ids) }
                        updateWalletBalance()

                    } else {
                        // Elsewhere only cards whose isHidden equals false are kept; a card with
                        // isHidden true is dropped before the list is built.
                        it.card = it.card?.filter { card -> card.isHidden == false }
                    }
                    fillPaymentMethods(it)
                    loaderFinished.value = true
                }
            }
        }
    }

    /**
     * Sends a "wallet" array of walletId then bonusId only when walletId is set; otherwise the
     * request gets an empty JSON object. Each wallet in the reply is passed to the adapter.
     */
    fun updateWalletBalance() {
        val params = JSONObject()
        if (defaultPrefs.walletId.isNotNullOrEmpty()) {
            params.put(
                "wallet",
                JSONArray()
                    .put(defaultPrefs.walletId)
                    .put(defaultPrefs.bonusId)
            )
        }
        lifecycleScope.launch {
            viewModel.getWallet(params).observe(viewLifecycleOwner) {
                it.model?.payload?.wallet?.forEach { balance ->
                    paymentMethodAdapter.updateMethods(balance)
                }
            }
        }
    }

    /**
     * provider.currency must be non-null (the !! throws otherwise); a request is made only when it
     * is non-empty and differs from the method's currency.
     */
    private fun initCurrencyRate(provider: ProvidersPayload, method: PaymentMethodProps) {
        AlifAlert.showProgressDialog(false)
        // The request type is "paymentQr" when the provider id is 0 and "payment" for any other
        // id.
        val paymentType = if (provider.id == 0) "paymentQr" else "payment"
        val fromCurrencyCode = provider.currency!!
        if (fromCurrencyCode.isNotEmpty()) {
            if (provider.currency != method.currencyCode) {

                AlifAlert.showProgressDialog(true, parentFragmentManager)
                viewModel
                    .getCurrencyRateByGate(
                        sourceCurrency = fromCurrencyCode,
                        destGate = destinationGate,
                        destCurrency = method.currencyCode,
                        sourceGate = method.gate,
                        type = paymentType
                    ).observe(viewLifecycleOwner) { data ->
                        AlifAlert.showProgressDialog(false)
                        // A failed or empty reply leaves the earlier currencyResp in place.
                        if (data.code == 200 && data.payload.currencyRate.isNotEmpty()) {
                            currencyResp = data
                        }
                    }
            }
        }
    }

    private fun getCommissions() {
        viewModel.getCommissions().observe(viewLifecycleOwner) {
            if (it?.code == 200) {
                commissionModel = it
            }
        }
    }

    /**
     * One request per account id, each in its own coroutine, so statuses are applied in whatever
     * order replies arrive.
     */
    fun getStatus(ids: List<String>) {
        ids.forEach { id ->
            lifecycleScope.launch {
                viewModel.getStatusCard(id).observe(viewLifecycleOwner) {
                    // Statuses can arrive before fillPaymentMethods creates the adapter; those
                    // results are dropped. Only the first status in the response is applied; an
                    // empty list is skipped.
                    if (it is Resource.Success && this@PaymentMethodFragment::paymentMethodAdapter.isInitialized) {
                        it.model!!.firstOrNull()?.let { status -> paymentMethodAdapter.updateStatus(status) }
                    }
                }
            }
        }
    }

    /**
     * Like getStatus, one request per id; each successful balance is passed to the current
     * adapter.
     */
    fun getAndUpdateBalance(ids: List<String>) {
        ids.forEach { id ->
            lifecycleScope.launch {
                viewModel.getBalanceCard(id).observe(viewLifecycleOwner) {
                    if (it is Resource.Success) {
                        paymentMethodAdapter.update(it.model!!)
                    }
                }
            }
        }
    }

    /**
     * Builds the list in one of four cases: neither acquiring nor acceptSalom shows a blocked
     * alert; acceptSalom without salom data and without acquiring offers to order; salom data
     * present without acquiring either prompts activation or uses only salom methods; otherwise
     * wallet, salom, cards, mobile and a deposit entry are added in that order. The ADD tile is
     * always appended last.
     */
    fun fillPaymentMethods(methods: PaymentMethodPayload) {
        var data: List<PaymentMethodProps> = emptyList()
        // In this case the list holds only the ADD tile, so nothing is auto-selected.
        if (!acquiring && !acceptSalom) {
            AlifAlert.showAlert(
                requireContext(),
                message = getString(R.string.qr_blocked)
            )
        } else if (acceptSalom && getSalomData() == null && !acquiring) {
            // Declining navigates up; accepting opens the order screen. The list again holds only
            // the ADD tile.
            AlifAlert.showConfirmAlert(requireContext(),
                title = "",
                message = getString(
                    R.string.salom_order_card_info
                ),
                positiveBtnText = getString(R.string.salom_order_now),
                negativeBtnText = getString(R.string.remind_later), denyFun = {
                    view?.let { Navigation.findNavController(it).navigateUp() }
                }) {
                view?.let {
                    Navigation.findNavController(it)
                        .navigateSafe(
                            actionId = R.id.action_global_orderSalom
                        )
                }
            }
        } else {
            if (acceptSalom && getSalomData() != null && !acquiring) {
                // An inactive salom account gets an activation prompt, and onItemClicked(null)
                // tells the parent nothing is selected.
                if (!getSalomData()!!.active) {
                    AlifAlert.showConfirmAlert(requireContext(),
                        title = "",
                        message = getString(
                            R.string.salom_activation_confirm
                        ),
                        positiveBtnText = getString(R.string.activate),
                        negativeBtnText = getString(R.string.not_now),
                        denyFun = {
                            view?.let {
                                Navigation.findNavController(it)
                                    .navigateSafe(
                                        actionId = R.id.action_global_homeFragment
                                    )
                            }
                        },
                        confirmFun = {
                            view?.let {
                                Navigation.findNavController(it)
                                    .navigateSafe(
                                        actionId = R.id.action_global_activeSalom
                                    )
                            }
                        }
                    )
                    callback?.onItemClicked(null)
                } else {
                    // With an active account only salom methods are listed and the first is
                    // selected right away; the later auto-select of data[0] then sees the same
                    // accountId and does nothing.
                    data += methods.salom!!
                    itemClickHandler(data[0])
                }
            } else {
                tj.alif.mobi.utils.Utils.isBabilonMobile = false
                methods.wallet?.let { data += it }
                if (acceptSalom) {
                    methods.salom?.let {
                        it.forEach { method ->
                            if (salomBalance.isNotEmpty() && salomBalance != "0") {
                                method.balance = salomBalance
                            }
                        }
                        data += it
                    }
                }
                methods.card?.let {
                    // Cards are added first and then removed one by one with -=, which drops the
                    // first equal element from the list.
                    data += it

                    if (hideNasiaCard) it.forEach { card ->
                        if (card.accountName.contains("NSA") || card.accountName.contains("NASIA")) data -= card
                    }

                    // With hideInternationalCard, a card with gate "tcb" is removed even if it
                    // passed the earlier filter.
                    if (hideInternationalCard) it.forEach { card ->
                        if (card.gate == "tcb") data -= card
                    }
                }
                methods.mobile?.let { data += it }

                // all deposit accounts are shown as a single entry
                methods.deposit?.let {
                    val deposits = arrayListOf<PaymentMethodProps>()
                    it.forEach { deposit -> deposits.add(deposit) }
                    // Only this one synthetic entry, labelled payment_from_accounts, is added,
                    // whatever the number of deposits.
                    data += PaymentMethodProps(
                        "",
                        getString(R.string.payment_from_accounts),
                        "",
                        "",
                        "",
                        false,
                        true,
                        "deposit",
                        "",
                        "",
                        "",
                        ""
                    )
                }
            }
        }

        // The ADD tile; its accountId CardAction.ADD.name makes itemClickHandler open the card
        // action sheet instead of selecting it.
        val customProps = PaymentMethodProps(
            CardAction.ADD.name,
            "add",
            "",
            "add",
            "add",
            false,
            true,
            "deposit",
            "",
            "",
            "",
            ""
        )

        // Sorting happens before the ADD tile is appended, so ADD stays last for UZ too.
        if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
            data = data.sortedBy { method -> method.positionOrder }
        }

        data += customProps

        // Auto-selects the first real entry. Example: list [wallet, card, ADD] selects wallet;
        // list [ADD] selects nothing.
        if (data[0].accountId != CardAction.ADD.name) {
            itemClickHandler(data[0])
        }

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.paymentMethodRecycler.layoutManager = linearLayoutManager
        val isExtendedStyle =
            defaultPrefs.paymentMethodStyle == "extended"
        binding.shimmer.viewGone()
        // The adapter gets a mutable copy, and every click on an item goes through
        // itemClickHandler.
        paymentMethodAdapter = PaymentMethodAdapter(requireContext(), isExtendedStyle, data.toMutableList())
        {
            itemClickHandler(it)
        }
        binding.paymentMethodRecycler.adapter = paymentMethodAdapter
        // The parent's arguments can preselect an account: with hasDefaultSelectedMethod true the
        // adapter marks accountId and the list scrolls to adapter.selectedItem.
        val hasDefaultSelectedMethod =
            parentFragment?.arguments?.getBoolean("hasDefaultSelectedMethod", false)
        val selectedMethodId = parentFragment?.arguments?.getString("accountId", "")
        if (hasDefaultSelectedMethod == true) {
            selectedMethodId?.let {
                paymentMethodAdapter.changeDefaultSelectMethod(it)
                binding.paymentMethodRecycler.scrollToPosition(paymentMethodAdapter.selectedItem)
            }
        } else {
            paymentMethodAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Provider id 17 delegates to CommissionsHelper with an invoice-type copy of the method and
     * needs commissionModel non-null. Otherwise the provider's rule for
     * selectedMethod.providerMethod is used, or the "any" rule as fallback. Without commissions
     * the result keeps CommissionResult's defaults; without a matching rule it reports the amount,
     * "0%" and "0.0".
     */
    private fun calculateCommission(amount: Double, toCurrency: String): CommissionResult {
        val result = CommissionResult()
        if (provider?.id == 17) {
            return CommissionsHelper.getCommission(
                requireContext(),
                selectedMethod!!,
                commissionModel!!.payload,
                selectedMethod!!.copy(accountMethodType = AccountType.INVOICE.value, cardStatus = "", gate = Gate.ALIF_PAY.type),
                amount,
                toCurrency
            )
        }

        val commissions = provider?.commissions

        if (commissions == null) {
            return result
        }

        var comm = commissions.firstOrNull {
            it.paymentMethod == selectedMethod?.providerMethod
        }

        if (comm == null) {
            comm = commissions.firstOrNull {
                it.paymentMethod == "any"
            }
        }

        result.totalAmount = amount.toString()
        result.commissionAmount = "0%"
        result.commWithoutSign = "0.0"

        if (comm == null) {
            return result
        }

        // Tier bounds are inclusive at both ends and the loop does not stop on a match, so when an
        // amount falls in two tiers the later one wins.
        comm.fee?.forEach {
            if (amount >= it.totalFrom && amount <= it.totalTo) {
                val commission = (amount * it.percent / 100).toFixed(2)

                when {
                    // A fixed fee above zero takes precedence over the percent. Example: amount
                    // 100, fixed 2.0 gives totalAmount "102.0" and commWithoutSign "2.0".
                    it.fixed > 0.0 -> {
                        // In the fixed-fee branch, commWithoutSign holds the fixed fee.
                        // confirmPayment converts commWithoutSign into
                        // the withdrawal sum.
                        result.totalAmount = (amount + it.fixed).toString()
                        result.commissionAmount = Utils.currencyFormatter(requireContext(), it.fixed.toString(), toCurrency)
                        result.commWithoutSign = it.fixed.toString()
                    }

                    // Example: amount 100, percent 1.5 gives totalAmount "101.5"; the label uses
                    // the provider's currency sign, or "tjs" when it has none.
                    it.percent > 0 -> {
                        result.totalAmount = (amount + amount * it.percent / 100).toString()
                        val feePercent = Utils.removeTailZeros(it.percent.toString())
                        val commissionSum = Utils.removeTailZeros(commission.toString())
                            .replace(".", ",")
                        result.commissionAmount = "$feePercent% = $commissionSum ${Utils.getCurrencySign(requireContext(), provider?.currency ?: "tjs")}"
                        result.commWithoutSign = commission.toString()
                    }
                }
            }
        }

        return result
    }

    /**
     * The ADD tile never becomes selectedMethod; choosing the already selected account does
     * nothing, so the parent is not notified twice.
     */
    private fun itemClickHandler(selected: PaymentMethodProps) {
        if ((selected.accountId == CardAction.ADD.name)) {
            tj.alif.mobi.utils.Utils.openCardActionBottomSheet(requireContext(), requireActivity(), findNavController())
        } else {
            if (selectedMethod?.accountId != selected.accountId) {
                selectedMethod = selected
                callback?.onItemClicked(selectedMethod)
                // The rate is asked for only when a provider is set and the new method's currency
                // differs from the provider's.
                currencyRate = null
                if (provider != null && (selectedMethod!!.currencyCode != provider!!.currency)) {
                    initCurrencyRate(provider!!, selectedMethod!!)
                }
            }
        }
    }

    /**
     * Stops with an alert when the provider has no commissions. It then labels the method as
     * "accountName (balance)", converts the amount plus the commission into the method's currency
     * and recomputes the commission in the rate's target currency. When salom is true the results
     * go straight to confirmedClick; otherwise a confirmation sheet calls it on approval.
     */
    fun confirmPayment(
        paymentConfirmModel: PaymentConfirmModel,
        salom: Boolean = false,
        paymentType: String = "provider",
        confirmedClick: (CommissionResult, String, String) -> Unit
    ) {
        if (provider?.commissions == null) {
            val message = getString(R.string.comission_calculating_error)
            AlifAlert.showAlert(
                context = requireContext(),
                message = message
            )
            return
        }
        val sum = paymentConfirmModel.amount.trim().convertToDouble()
        // This first result, in the provider's currency, is used only to convert its
        // commWithoutSign below; it is replaced afterwards.
        var comm = calculateCommission(sum, provider!!.currency!!)

        val method = selectedMethod!!

        // paymentMethod
        var paymentMethod = ""
        paymentMethod += method.accountName

        if (method.balance.isNotEmpty() && method.balance.length > 0) {
            paymentMethod += " (${method.balance})"
        }

        //set to modal
        paymentConfirmModel.paymentMethod = paymentMethod

        // currency
        paymentConfirmModel.currency = ""
        paymentConfirmModel.withdrawalAmount = ""
        var withdrawalSum = 0.0

        CurrencyConverterHelper.convert(
            currencyRate = currencyResp?.payload,
            from = provider!!.currency!!,
            to = method.currencyCode,
            amount = sum,
            sourceAccountGate = method.gate,
            destAccountGate = destinationGate
        ).also {
            withdrawalSum += it.convertedAmount
            if (it.rate != null) {
                var currencyRateStr = ""
                // The rate text is shown only when the converted amount is non-zero.
                if (withdrawalSum != 0.0) {
                    with(it.rate!!) {
                        currencyRateStr = "${this.unitPerTrade} ${Utils.getCurrencySign(requireContext(), this.ratioFrom)} = ${this.ratePerUnit} ${Utils.getCurrencySign(requireContext(), this.ratioTo)}"
                    }
                }

                //set to modal
                paymentConfirmModel.currency = currencyRateStr
            }

            // The commission is converted with the same rate and added. Example: if the converter
            // returns 100 for the amount and 2 for a "2.0" fee, withdrawalSum is 102.
            withdrawalSum += CurrencyConverterHelper.convert(
                currencyRate = currencyResp?.payload,
                from = provider!!.currency!!,
                to = method.currencyCode,
                amount = comm.commWithoutSign.toDouble(),
                sourceAccountGate = method.gate,
                destAccountGate = destinationGate
            ).convertedAmount

            // The commission is recomputed in the rate's target currency, or the wallet currency
            // without a rate, and this result is what the confirmation shows.
            with(it.rate?.ratioTo ?: SettingsHelper.getWalletCurrency()) {
                comm = calculateCommission(sum, this)
            }

            // A zero total leaves withdrawalAmount empty.
            val formatSum = if (withdrawalSum == 0.0) "" else
                Utils.currencyFormatter(requireContext(), withdrawalSum.toString(), method.currencyCode)

            //set to modal
            paymentConfirmModel.withdrawalAmount = formatSum
            //set to modal
            paymentConfirmModel.commission = comm.commissionAmount
            // For merchant payments the commission is replaced by CommissionsHelper's result for a
            // merchant-type copy of the method.
            if (paymentType == "merchant") {
                val merchantMethod =
                    method.copy(accountMethodType = AccountType.MERCHANT.value, cardStatus = "", gate = Gate.ALIF_PAY.type)
                comm = CommissionsHelper.getCommission(
                    requireContext(),
                    selectedMethod!!,
                    commissionModel?.payload,
                    merchantMethod,
                    sum,
                    method.currencyCode
                )
                paymentConfirmModel.commission = comm.commissionAmount
            }

            if (salom) {
                confirmedClick(comm, paymentConfirmModel.currency, paymentConfirmModel.withdrawalAmount)
                return
            }
            // confirmedClick runs only when the user approves in the sheet.
            bottomSheet = PaymentConfirmationModalDialog(paymentConfirmModel) {
                confirmedClick(comm, paymentConfirmModel.currency, paymentConfirmModel.withdrawalAmount)
            }
            bottomSheet?.show(requireActivity().supportFragmentManager, "PaymentBottomSheet")
        }
    }

    /**
     * Does nothing if no sheet has been shown.
     */
    fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }
}
