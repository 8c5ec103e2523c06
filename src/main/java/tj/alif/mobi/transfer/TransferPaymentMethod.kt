/*
 * Lets the user pick a source payment method from a horizontal list, enter an amount, and see
 * limits, bonus, commission and currency conversion for a transfer, all held in a
 * TransferPaymentMethodViewModel shared with the parent fragment. On view creation,
 * initDataBinding registers observers and calls getMethods, which reshapes the loaded payload and
 * hands it to fillPaymentMethod to build the adapter and preselect the first method. Typing and
 * focus changes store the parsed amount in the view model and pass it through controlLimit, which
 * posts isAmountValid and sets the field error. The parent drives the rest through public methods
 * such as calculate, calculateCurrencyRate, isCurrenciesLikely and the show and hide helpers, and
 * hears back through callback. The fromSelected field, switched by the two currency tabs, decides
 * which limit, commission basis and totals apply.
 */
package tj.alif.mobi.transfer

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentMethodAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.merge
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.paymentMethodStyle
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.enums.CardAction
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.Gates
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyConverterResult
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.databinding.TransferPaymentMethodFragmentBinding
import tj.alif.mobi.feature.tj.transfers.presentation.bottomSheet.CurrencyItem
import tj.alif.mobi.transfer.transferFromRuToTj.TransferSelectCurrencyBottomSheet
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TransferPaymentMethod : Hilt_TransferPaymentMethod() {

    /**
     * Inflated once per fragment instance on first access, from the fragment's layoutInflater;
     * onCreateView returns its root.
     */
    val binding: TransferPaymentMethodFragmentBinding by lazy {
        TransferPaymentMethodFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Lazy so it wraps the amount field only once the binding exists; amountController removes it
     * before adding it so it is never attached twice.
     */
    private val currencyWatcher by lazy { AmountInputWatcher(binding.amountPayment) }
    /**
     * True when the amount is typed in the source (left tab) currency, false for the destination
     * (right tab) currency; controlLimit, calculate, changeCurrency and isCurrenciesLikely branch
     * on it.
     */
    private var fromSelected: Boolean = true
    private val defaultPrefs: SharedPreferences by lazy { PreferenceHelper.defaultPreference(requireContext()) }
    /**
     * Scoped to the parent fragment, so the parent and this fragment read and write the same
     * amount, limits, currencies and totals.
     */
    private val transferViewModel: TransferPaymentMethodViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Set by the parent; receives each selected method and onLimitChanged whenever a real currency
     * is posted.
     */
    var callback: IRecyclerViewItemListener? = null
    /**
     * Last conversion computed by calculate; its actualConvertedAmount is the commission basis and
     * the payment total when fromSelected is false.
     */
    private var rate: CurrencyConverterResult? = null
    /**
     * Source method currently chosen; its currencyCode, cardStatus, balance and isBalanceReliable
     * feed controlLimit, and calculate computes nothing while it is null.
     */
    private var selectedMethod: PaymentMethodProps? = null
    var withAttachedCard = false
    /**
     * Commission of the last calculate call; only this class replaces it.
     */
    var result: CommissionResult = CommissionResult()
        private set
    /**
     * When true, controlLimit always checks against limit rather than convertedLimit and formats
     * the bounds in the limit's own currency.
     */
    var useNormalLimit = false
    /**
     * Reflects whether the method selected before the last fillPaymentMethod call was the add-card
     * entry; an adapter click resets it to false.
     */
    var isSelectedMethodAddCard = false
    /**
     * Cards whose accountId equals this value are left out of the list.
     */
    var ownCardId: String = ""
    /**
     * Gates offered by the gate-based showCurrency; the gate flagged selected is shown first and a
     * pick maps back to the first gate with that currency.
     */
    var currencies = listOf<Gates>()
    /**
     * When true, calculate shows the commission as helper text under the amount field and hides
     * the info block.
     */
    var isUzCardOrHumo = false

    /**
     * Assigned only inside fillPaymentMethod; the balance, status and wallet observers check
     * isInitialized before touching it.
     */
    lateinit var transferPaymentMethodAdapter: PaymentMethodAdapter

    /**
     * Wires the amount field: the formatting watcher, a blur check that fills an empty field with
     * zero, and a second watcher that stores the parsed number in the view model and validates it.
     */
    private fun amountController() {
        // Removing first keeps a repeated call from stacking a second copy of the formatting
        // watcher.
        binding.amountPayment.removeTextChangedListener(currencyWatcher)
        binding.amountPayment.addTextChangedListener(currencyWatcher)
        binding.amountPayment.setOnFocusChangeListener { v, hasFocus ->
            val limit = transferViewModel.limit.value
            // On leaving an empty field, it becomes "0" and the suffix is hidden; the error names
            // the minimum limit with the current suffix, or a generic empty message when no limit
            // is loaded.
            if (!hasFocus) {
                if (binding.amountPayment.text.isEmpty()) {
                    binding.amountPayment.setText("0")
                    binding.amountSuffix.viewGone()
                    if (limit == null)
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.error_empty)
                    else
                        binding.amountEditTextInputLayout.error =
                            getString(R.string.payment_min_limit) + " " + Utils.removeTailZeros(
                                limit.minAmount.toString()
                            ) + " " + binding.amountSuffix.text
                }
                // A lone separator is not a number, so it gets the amount error.
                if (binding.amountPayment.text.toString() == "." || binding.amountPayment.text.toString() == ",") {
                    binding.amountEditTextInputLayout.error =
                        getString(R.string.error_amount)
                }
            } else {
                // Regaining focus clears any error and brings the currency suffix back.
                binding.amountEditTextInputLayout.error = null
                binding.amountSuffix.viewVisible()
            }
            if (limit != null) {
                // Rechecks the stored amount rather than the field text, treating null or empty as
                // 0.0.
                val value = transferViewModel.amount.value.let { if (it.isNullOrEmpty()) 0.0 else it.toDouble() }
                controlLimit(value)
            }
        }
        binding.amountPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(input: Editable?) {
                // Posted first so a stale true cannot survive; when controlLimit posts again in
                // the same pass, LiveData delivers only the later posted value.
                transferViewModel.isAmountValid.postValue(false)
                // Empty text or a lone dot stores "0.0" and clears the error without running the
                // limit check, so the amount stays invalid.
                if (input.isNullOrEmpty() || input.toString() == ".") {
                    transferViewModel.amount.value = "0.0"
                    binding.amountEditTextInputLayout.error = null
                    return
                }

                // Parsed with '.' as the decimal separator; the number, not the raw text, becomes
                // the stored amount and is validated.
                val number = Utils.extractNumber(input.toString(), '.')
                transferViewModel.amount.value = number.toString()

                controlLimit(number)
                if (!binding.amountSuffix.isVisible)
                    binding.amountSuffix.viewVisible()
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    /**
     * Shows the bonus line when value is true and a rate is given, computed from the amount field
     * text; value false hides it. Example: "1 000,50" parses to 1000.5, and a 2 percent bonus
     * gives 1000.5 * 0.02 = 20.01 before toFixed(2), shown as the rate, "% = ", that amount and
     * the suffix.
     */
    private fun calculateBonus(bonus: Double?, value: Boolean) {
        if (value) {
            // A null rate leaves the line in whatever state it had.
            if (bonus == null) return
            binding.transferInfofifthline.visibility = View.VISIBLE
            // Spaces are removed and a comma becomes a dot; text that still fails to parse counts
            // as 0.0.
            val amount =
                if (binding.amountPayment.text.isNullOrEmpty()) 0.0 else binding.amountPayment.text.toString()
                    .filterNot { c -> c.isWhitespace() }.replace(",", ".").toDoubleOrNull() ?: 0.0
            val bonusAmount = (amount * (bonus / 100)).toFixed(2)
            binding.bonus.text =
                Utils.removeTailZeros(
                    bonus.toString()
                ).replaceCommaAndSpace() + "% = " + Utils.removeTailZeros(
                    bonusAmount.toString()
                ).replaceCommaAndSpace() + " " + binding.amountSuffix.text
        } else {
            binding.transferInfofifthline.visibility = View.GONE
        }
    }

    /**
     * Validates an amount against the active limit and the chosen method, posting isAmountValid
     * and setting or clearing the field error; it also refreshes the transfer amount text and the
     * bonus line. Example with min 10 and max 5000: 5 or 6000 give the range error and post
     * showLimitAlert, 0 is only marked invalid, and 100 is valid unless the card is inactive or a
     * reliable balance is too low.
     */
    private fun controlLimit(amount: Double = 0.0) {
        // The converted limit applies only while the destination tab is active and useNormalLimit
        // is off.
        val limit =
            if (fromSelected || useNormalLimit) transferViewModel.limit.value else transferViewModel.convertedLimit.value
        val method = transferViewModel.uiModel.value
        var currency = ""
        // The non-null assertion requires amountAsAmountOfTransfer to hold a value before any
        // validation runs.
        if (transferViewModel.amountAsAmountOfTransfer.value!!) {
            binding.amountOfTransfer.text =
                "${transferViewModel.amount.value?.replaceCommaAndSpace()} ${binding.amountSuffix.text}"
        }
        if (method != null) {
            // The bonus line appears only for a positive bonus and is hidden otherwise.
            calculateBonus(method.bonus, method.bonus > 0.0)
        }

        binding.amountEditTextInputLayout.error = null

        // With no limit loaded, any positive amount is valid and no other check runs.
        if (limit == null) {
            if (amount <= 0.0)
                transferViewModel.isAmountValid.postValue(false)
            else {
                transferViewModel.isAmountValid.postValue(true)
                binding.amountEditTextInputLayout.error = null
            }
            return
        }

        // Currency code for the formatted bounds: the limit's own, or the selected method's,
        // falling back to the country code.
        currency = if (useNormalLimit) {
            transferViewModel.limit.value!!.currency
        } else selectedMethod?.currencyCode ?: SettingsHelper.countryCode
        val amountLimit = transferViewModel.limit.value!!
        val formattedMin = Utils.currencyFormatter(
            requireContext(), Utils.removeTailZeros(
                amountLimit.minAmount.toString()
            ), currency
        )
        val formattedMax = Utils.currencyFormatter(
            requireContext(), Utils.removeTailZeros(
                amountLimit.maxAmount.toString()
            ), currency
        )

        if (amount == 0.0) transferViewModel.isAmountValid.postValue(false)
        else if (amount < limit.minAmount) {
            binding.amountEditTextInputLayout.error = String.format(
                getString(
                    R.string.limit_error, formattedMin, formattedMax
                )
            )
            transferViewModel.isAmountValid.postValue(false)
            transferViewModel.showLimitAlert.postValue(true)
        } else if (amount > limit.maxAmount) {
            binding.amountEditTextInputLayout.error =
                String.format(
                    getString(
                        R.string.limit_error, formattedMin, formattedMax
                    )
                )
            transferViewModel.showLimitAlert.postValue(true)
            transferViewModel.isAmountValid.postValue(false)
        } else if (selectedMethod?.cardStatus.isNotNullOrEmpty() && selectedMethod?.cardStatus != "active") {
            transferViewModel.isAmountValid.postValue(false)
            binding.amountEditTextInputLayout.error = null
        } else if (selectedMethod?.isBalanceReliable == true &&
            (Utils.clearCurrencyToNumber((amount + transferViewModel.commission).toString()).convertToDouble() >
                    Utils.clearCurrencyToNumber(selectedMethod!!.balance).convertToDouble())
        ) {
            transferViewModel.isAmountValid.postValue(false)
            binding.amountEditTextInputLayout.error = getString(R.string.salom_has_no_limit)
        } else {
            transferViewModel.isAmountValid.postValue(true)
            binding.amountEditTextInputLayout.error = null
        }
    }

    /**
     * Builds the ordered method list, applies category filters from the parent's arguments,
     * preselects the first entry and installs a fresh adapter.
     */
    private fun fillPaymentMethod(it: PaymentMethodPayload?) {
        var methods = listOf<PaymentMethodProps>()

        // Wallet entries go first; accountId and walletCurrency in SettingsHelper come from the
        // first wallet, or become empty when the list is empty.
        it?.wallet?.let { wallet ->
            SettingsHelper.accountId = wallet.firstOrNull()?.accountId ?: ""
            SettingsHelper.walletCurrency = wallet.firstOrNull()?.currencyCode ?: ""
            methods = methods.plus(
                wallet
            )
        }

        // Cards other than ownCardId are combined with the wallets through merge, then mobile
        // entries follow.
        it?.card?.filter { card -> card.accountId != ownCardId }?.let { card ->
            methods = merge(methods, card)
        }
        it?.mobile?.let { mobile ->
            methods = methods.plus(mobile)
        }
        // Synthetic entry whose accountId is CardAction.ADD.name; clicking it opens the add-card
        // flow instead of selecting a method.
        val addCard = PaymentMethodProps(
            accountId = CardAction.ADD.name,
            accountName = "",
            balance = "",
            method = "add"
        )

        // Only UZ sorts by the method string; the add entry is appended after sorting, so it stays
        // last.
        methods = if (SettingsHelper.countryCode == CountryCode.UZ.name)
            methods.sortedBy { it.method } else methods
        methods = methods.plus(addCard)
        // Keys read from the parent fragment's arguments; a missing parent or arguments bundle
        // gives null.
        val selectedMethodAccountIdKey = "accountId"
        val transferCategoryKey = "transferCategory"
        val hasDefaultSelectedMethodKey = "hasDefaultSelectedMethod"
        val hasDefaultSelectedMethod =
            parentFragment?.arguments?.getBoolean(hasDefaultSelectedMethodKey, false)
        val transferCategory = parentFragment?.arguments?.getString(transferCategoryKey, "")
        val selectedMethodAccountId = parentFragment?.arguments?.getString(
            selectedMethodAccountIdKey, ""
        )
        // TRANSFERFROMUZ keeps only card and deposit entries, which also drops the add entry; the
        // two TJK and UZ cross transfers drop wallets only.
        if (transferCategory == TransferCategory.TRANSFERFROMUZ.type) {
            methods = methods.filter {
                it.method == "card" || it.method == "deposit"
            }
        } else if (transferCategory == TransferCategory.TRANSFER_TO_TJK_FROM_UZ.type ||
            transferCategory == TransferCategory.TRANSFER_TO_UZ_FROM_TJK.type
        ) {
            methods = methods.filter {
                it.method != "wallet"
            }
        }
        // Read before selectedMethod is replaced, so it describes the previous selection.
        isSelectedMethodAddCard = selectedMethod?.accountId == CardAction.ADD.name
        selectedMethod = methods.getOrNull(0)
        var selectedItemData = methods.getOrNull(0)
        // The add entry is never auto-clicked, so a list that starts with it does not open the
        // add-card flow on load.
        if (selectedItemData?.accountId == CardAction.ADD.name) {
            selectedItemData = null
        }
        selectedItemData?.let { data ->
            itemClickHandler(data)
        }
        // The adapter gets the extended style only when the saved preference is "extended".
        val style = defaultPrefs.paymentMethodStyle == "extended"
        transferPaymentMethodAdapter =
            PaymentMethodAdapter(
                requireContext(), style, methods.toMutableList()
            ) { paymentMethodProps ->
                isSelectedMethodAddCard = false
                // A user click clears isSelectedMethodAddCard before the item is handled.
                itemClickHandler(paymentMethodProps)
            }
        // The loading shimmer shown by getMethods is hidden once the list is ready.
        binding.shimmer.viewGone()
        binding.transferPaymentMethodRecycler.adapter = transferPaymentMethodAdapter
        // With a default method requested and an accountId given, the adapter marks that method
        // and the list scrolls to it; otherwise the list is just redrawn.
        if (hasDefaultSelectedMethod == true) {
            if (selectedMethodAccountId != null) {
                transferPaymentMethodAdapter.changeDefaultSelectMethod(selectedMethodAccountId)
                binding.transferPaymentMethodRecycler.scrollToPosition(
                    transferPaymentMethodAdapter.selectedItem
                )
            }
        } else {
            transferPaymentMethodAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Starts one balance request per card id; each answer only redraws the list.
     */
    private fun getAndUpdateBalance(it: List<String>) {
        val ids = it
        for (id in ids) {
            // Observers are bound to viewLifecycleOwner, so they detach with the view, and an
            // answer may arrive before the adapter exists.
            lifecycleScope.launch {
                transferViewModel.getBalanceCard(
                    id
                ).observe(viewLifecycleOwner, {
                    // refresh the shown cards once a balance arrives
                    if (::transferPaymentMethodAdapter.isInitialized)
                        transferPaymentMethodAdapter.notifyDataSetChanged()
                })
            }
        }
    }

    /**
     * Shows the shimmer, then reshapes each loaded payload before listing it.
     */
    private fun getMethods() {
        binding.shimmer.viewVisible()
        transferViewModel.getMethods().observe(viewLifecycleOwner, { methodPayload ->
            methodPayload?.let {
                var payload = it
                // With withAttachedCard only cards are kept, as an empty list when there are none;
                // otherwise, when Utils.isBabilonMobile is set, only mobile entries are kept if
                // the payload has any.
                if (withAttachedCard) {
                    payload = it.card?.let { card ->
                        PaymentMethodPayload(0, null, card, null, null, null, null)
                    } ?: PaymentMethodPayload(0, null, emptyList(), null, null, null, null)
                } else if (tj.alif.mobi.utils.Utils.isBabilonMobile) {
                    payload = it.mobile?.let { mobile ->
                        PaymentMethodPayload(0, null, null, null, null, null, mobile)
                    } ?: it
                }

                // In UZ, balances of every card, statuses of cards with an empty status and the
                // wallet balance are requested, with ids taken from the payload before reshaping;
                // elsewhere only cards whose isHidden equals false remain.
                if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                    it.card?.map { card ->
                        card.accountId
                    }?.let { ids ->
                        getAndUpdateBalance(ids)
                    }
                    it.card?.filter { card ->
                        card.cardStatus.isEmpty()
                    }?.map { card ->
                        card.accountId
                    }?.let { ids ->
                        getStatus(ids)
                    }
                    updateWalletBalance()
                } else {
                    payload.card = payload.card?.filter { card ->
                        card.isHidden == false
                    } as ArrayList<PaymentMethodProps>?
                }
                fillPaymentMethod(payload)
            }
        })
    }

    /**
     * Same pattern as getAndUpdateBalance, requesting card statuses instead of balances.
     */
    private fun getStatus(it: List<String>) {
        val ids = it
        for (id in ids) {
            lifecycleScope.launch {
                transferViewModel.getStatusCard(
                    id
                ).observe(viewLifecycleOwner, {
                    // refresh the shown cards once a status arrives
                    if (::transferPaymentMethodAdapter.isInitialized)
                        transferPaymentMethodAdapter.notifyDataSetChanged()
                })
            }
        }
    }

    /**
     * Sets up the horizontal list, binds the view model, starts loading methods, configures amount
     * input and registers observers on the limit, the currency tabs and the selected currency.
     */
    private fun initDataBinding() {
        binding.transferPaymentMethodRecycler.layoutManager =
            LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )

        // The layout's data bindings read from the shared view model.
        binding.setViewModel(transferViewModel)

        binding.amountSuffix.viewGone()

        getMethods()

        // The input type accepts digits, a decimal point and a sign.
        binding.amountPayment.setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        )

        // When the amount already counts as the transfer amount, it is shown with the current
        // suffix right away.
        if (transferViewModel.amountAsAmountOfTransfer.value!!) {
            binding.amountOfTransfer.text =
                "${transferViewModel.amount.value?.replaceCommaAndSpace()} ${binding.amountSuffix.text}"
        }

        amountController()

        // A new limit rechecks the stored amount, skipping empty and "0"; "0.0" still runs
        // controlLimit and stays invalid.
        transferViewModel.limit.observe(viewLifecycleOwner, {
            if (!transferViewModel.amount.value.isNullOrEmpty() &&
                transferViewModel.amount.value != "0"
            ) {
                if (transferViewModel.amount.value.isNullOrEmpty()) {
                    controlLimit()
                } else {
                    val value = transferViewModel.amount.value!!
                    controlLimit(value.toDouble())
                }
            }
        })

        // fromSelected is set before changeCurrency because it picks the tab styling and the limit
        // that controlLimit uses.
        binding.leftTab.setOnClickListener {
            transferViewModel.recalculate.postValue(transferViewModel.fromCurrency.value)
            fromSelected = true
            changeCurrency(transferViewModel.fromCurrency.value!!)
        }

        binding.rightTab.setOnClickListener {
            transferViewModel.recalculate.postValue(transferViewModel.toCurrency.value)
            fromSelected = false
            changeCurrency(transferViewModel.toCurrency.value!!)
        }

        // NOCODE is ignored, so the tab keeps its previous label.
        transferViewModel.fromCurrency.observe(
            viewLifecycleOwner, {
                if (it != Currency.NOCODE) {
                    binding.leftCurrencyTxtBold.text = it.name
                    binding.leftCurrencyTxt.text = it.name
                }
            }
        )

        transferViewModel.toCurrency.observe(
            viewLifecycleOwner, {
                if (it != Currency.NOCODE) {
                    binding.rightCurrencyTxtBold.text = it.name
                    binding.rightCurrencyTxt.text = it.name
                }
            }
        )

        // A real currency updates the suffix sign and the formatted transfer amount, and tells the
        // callback that limits may have changed.
        transferViewModel.currency.observe(viewLifecycleOwner, {
            if (it != Currency.NOCODE) {
                binding.amountSuffix.text = Utils.getCurrencySign(
                    requireContext(), it.code
                )
                binding.amountOfTransfer.text = Utils.currencyFormatter(
                    requireContext(),
                    "${transferViewModel.amount.value}", it.code
                )
                callback?.onLimitChanged()
            }
        })
    }

    /**
     * Handles a selection, either an adapter click or the preselection in fillPaymentMethod.
     */
    private fun itemClickHandler(paymentMethodProps: PaymentMethodProps) {
        // An isAddCard flag saved on the parent's current back stack entry lets the add entry be
        // selected like a method instead of reopening the add-card sheet; a missing flag counts as
        // false.
        val isAddCard = parentFragment?.findNavController()?.currentBackStackEntry?.savedStateHandle?.get<Boolean>(
            "isAddCard"
        ) ?: false

        if (paymentMethodProps.accountId == CardAction.ADD.name && !isAddCard) {
            tj.alif.mobi.utils.Utils.openCardActionBottomSheet(
                requireContext(), requireActivity(), findNavController()
            )
        } else {
            selectedMethod = paymentMethodProps
            callback?.let {
                it.onItemClicked(
                    paymentMethodProps
                )
            }
            // The currency follows the method only while neither the currency tabs nor the
            // currency picker is shown; the amount then stops counting as the transfer amount.
            if (binding.currencyTabWrapper.isVisible || binding.currencyWrapper.isVisible);
            else {
                changeCurrency(
                    transferViewModel.getCurrency(selectedMethod?.currencyCode.toString())
                )
                transferViewModel.amountAsAmountOfTransfer.postValue(false)
            }
            // The stored amount is rechecked because the status and balance checks depend on the
            // new method.
            val amount = transferViewModel.amount.value
            if (amount.isNullOrEmpty());
            else {
                controlLimit(amount.toDouble())
            }
        }
    }

    /**
     * Requests the wallet balance with a "wallet" array of walletId and bonusId, or with an empty
     * object when no walletId is saved; the answer only redraws the list.
     */
    private fun updateWalletBalance() {
        val params = JSONObject()
        if (defaultPrefs.walletId.isNotNullOrEmpty()) {
            val array = JSONArray()
            array.put(defaultPrefs.walletId)
            array.put(defaultPrefs.bonusId)
            params.put(
                "wallet", array
            )
        }
        lifecycleScope.launch {
            transferViewModel.getWallet(
                params
            ).observe(viewLifecycleOwner, {
                // refresh the shown methods once the wallet balance arrives
                if (::transferPaymentMethodAdapter.isInitialized)
                    transferPaymentMethodAdapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * Computes conversion and commission for the stored amount against destMethod and posts
     * commission and totals to the view model; nothing is computed when the amount or
     * selectedMethod is null. From the destination tab it also converts the limit bounds into
     * convertedLimit for controlLimit.
     */
    fun calculate(
        destMethod: PaymentMethodProps,
        btnText: Button?,
        rateResult: CurrencyRate?,
        commissionModel: CommissionModel?,
        destHasCommission: Boolean,
    ) {
        AlifAlert.showProgressDialog(false, parentFragmentManager)
        val amountText = transferViewModel.amount.value
        amountText?.let {
            if (selectedMethod != null) {
                // Spaces are removed before parsing; text that is still not a number throws here.
                val amount = it.replaceSpace().toDouble()
                rate =
                    CurrencyHelper.calculateRateNew(
                        requireContext(), selectedMethod!!, destMethod, rateResult, amount
                    )
                // From the source tab the commission is charged on the typed amount; from the
                // destination tab on the converted source amount, or "0.0" without a rate.
                result = if (fromSelected) CommissionsHelper.getCommission(
                    requireContext(), selectedMethod!!, commissionModel?.payload, destMethod,
                    amount.toString(), selectedMethod!!.currencyCode, destHasCommission
                ) else CommissionsHelper.getCommission(
                    requireContext(), selectedMethod!!, commissionModel?.payload, destMethod,
                    rate?.actualConvertedAmount ?: "0.0", selectedMethod!!.currencyCode,
                    destHasCommission
                )
                binding.transferInfoSecondline.viewGone()
                // Stored so controlLimit can add it to the amount in the balance check.
                transferViewModel.commission = result.totalCommission.toDouble()
                transferViewModel.commissionOfTransfer.postValue(result.commissionAmount)

                // The commission appears as helper text only for UZ cards or Humo with no field
                // error and a non-empty field; otherwise the helper text is cleared.
                if (isUzCardOrHumo && binding.amountEditTextInputLayout.error == null && binding.amountPayment.text.isNotEmpty()) {
                    binding.amountEditTextInputLayout.helperText =
                        getString(R.string.commission) + ": " + result.commissionAmount
                    binding.transferInfoWrapper.viewGone()
                } else {
                    binding.amountEditTextInputLayout.helperText = ""
                }
                val commission = result.commWithoutSign.toDouble()
                val limit = transferViewModel.limit.value
                // From the source tab the typed amount is what is paid, so the total to pay comes
                // from the commission result and the total transferred is the converted amount.
                if (fromSelected) {
                    transferViewModel.amountAsAmountOfTransfer.postValue(false)
                    if (rate != null)
                        transferViewModel.totalOfTransfer.postValue(rate!!.convertedAmount)
                    val amountFormatted =
                        Utils.currencyFormatter(
                            result.totalAmountWithoutCurrency.replaceComma()
                        )
                    transferViewModel.totalOfPayment.postValue(
                        "$amountFormatted " + Utils.getCurrencySign(
                            requireContext(), selectedMethod!!.currencyCode
                        )
                    )
                } else {
                    // From the destination tab the typed amount is what arrives, in the
                    // destination currency, and the payment is the converted source amount plus
                    // commission. Example: 105.0 converted plus 1.5 commission gives 106.5 in the
                    // source currency.
                    transferViewModel.amountAsAmountOfTransfer.postValue(true)
                    val amountFormatted =
                        Utils.currencyFormatter(amount.toString())
                    transferViewModel.totalOfTransfer.postValue(
                        "$amountFormatted " + Utils.getCurrencySign(
                            requireContext(), destMethod.currencyCode
                        )
                    )

                    rate?.let { converter ->
                        val paymentValue =
                            (converter.actualConvertedAmount.convertToDouble() + commission).toFixed(2).toString()
                        transferViewModel.totalOfPayment.postValue(
                            "${Utils.currencyFormatter(paymentValue)} " +
                                    Utils.getCurrencySign(
                                        requireContext(), selectedMethod!!.currencyCode
                                    )
                        )

                        // Limits are given in the source currency; converting both bounds to the
                        // destination currency lets controlLimit compare an amount typed in that
                        // currency.
                        if (limit != null) {
                            val min = CurrencyHelper.calculateRate(
                                requireContext(), selectedMethod!!, destMethod, rateResult,
                                limit.minAmount
                            )
                            val max = CurrencyHelper.calculateRate(
                                requireContext(), selectedMethod!!, destMethod, rateResult,
                                limit.maxAmount
                            )
                            val minNewLimit = min!!.convertedAmountUnsigned
                            val maxNewLimit = max!!.convertedAmountUnsigned
                            val convertedLimit = TransactionLimit(
                                "", "", "", "", "", minNewLimit, maxNewLimit, 0.0, 0.0, 0.0, "", "", ""
                            )
                            transferViewModel.convertedLimit.value = convertedLimit
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the rate lines for the stored amount, or hides rate info when no ratio comes back;
     * empty text or a lone dot counts as 0.0.
     */
    fun calculateCurrencyRate(
        rates: CurrencyRates?, destMethod: PaymentMethodProps, rateResult: CurrencyRate?
    ) {
        val amountText = transferViewModel.amount.value
        val amount = if (!amountText.isNullOrEmpty() && amountText != ".") amountText.replaceSpace()
            .toDouble() else 0.0
        val ratio = CurrencyHelper.calculateRateNew(
            requireContext(), selectedMethod, destMethod, rateResult, amount
        )
        if (ratio != null) {
            binding.transferInfosixline.viewVisible()
            showExtrainfo()
            showRateInfo()
            binding.transferInfofourthline.viewVisible()
            binding.currencyRate.text = ratio.currencyAmount
            // When amountAsAmountOfTransfer is true, calculate has already posted the typed amount
            // as the total of transfer, so only the other case posts the converted amount.
            if (!transferViewModel.amountAsAmountOfTransfer.value!!) transferViewModel.totalOfTransfer.postValue(
                ratio.convertedAmount
            )
        } else {
            hideCurrencyInfo()
        }
    }

    /**
     * Posts the currency, highlights the active tab with bold text, clears the error and rechecks
     * the stored amount.
     */
    fun changeCurrency(currency: Currency) {
        transferViewModel.currency.postValue(currency)
        binding.amountEditTextInputLayout.error = null

        if (fromSelected) {
            binding.leftTab.setBackgroundResource(R.drawable.left_curved_colored_bg)
            binding.rightTab.setBackgroundResource(R.drawable.right_curved_default_bg)
            binding.leftCurrencyTxtBold.viewVisible()
            binding.leftCurrencyTxt.viewGone()
            binding.rightCurrencyTxtBold.viewGone()
            binding.rightCurrencyTxt.viewVisible()
        } else {
            binding.rightTab.setBackgroundResource(R.drawable.right_curved_colored_bg)
            binding.leftTab.setBackgroundResource(R.drawable.left_curved_default_bg)
            binding.leftCurrencyTxtBold.viewGone()
            binding.leftCurrencyTxt.viewVisible()
            binding.rightCurrencyTxtBold.viewVisible()
            binding.rightCurrencyTxt.viewGone()
        }
        val amount = transferViewModel.amount.value
        if (amount.isNullOrEmpty());
        else controlLimit(amount.toDouble())
    }

    fun hideCommentHelper() {
        binding.commentWrapper.visibility = View.GONE
    }

    /**
     * Hides the rate line and the sixth info line and clears the total, transfer amount and rate
     * texts.
     */
    fun hideCurrencyInfo() {
        hideRateInfo()
        binding.transferInfosixline.viewGone()
        binding.totalAmount.text = ""
        binding.amountOfTransfer.text = ""
        binding.currencyRate.text = ""
    }

    fun hideExtraInfo() {
        binding.transferInfoWrapper.visibility = View.GONE
    }

    fun hideRateInfo() {
        binding.transferInfofourthline.visibility = View.GONE
    }

    fun hideTransferInfo() {
        binding.transferInfoWrapper.visibility = View.GONE
    }

    /**
     * With different currency codes on gates that are not identical, both currencies go to the
     * view model with the current tab; otherwise only the source currency is set, NOCODE stands
     * for the destination, and the source tab is forced.
     */
    fun isCurrenciesLikely(
        source: PaymentMethodProps, dest: PaymentMethodProps, show: Boolean = false
    ) {
        if (source.currencyCode != dest.currencyCode &&
            !CurrencyHelper.isIdenticalGate(source, dest)
        ) {
            transferViewModel.setCurrencies(
                source.currencyCode, dest.currencyCode, fromSelected
            )
            showAmountHelpers()
        } else {
            fromSelected = true
            transferViewModel.setCurrencies(source.currencyCode, Currency.NOCODE.code, fromSelected)
            showAmountHelpers()
        }
    }

    /**
     * Makes the fragment the binding's lifecycle owner so LiveData bindings refresh, then returns
     * the root of the lazily inflated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the observers registered inside need viewLifecycleOwner.
        initDataBinding()
    }

    fun openWarningAlert() {
        val limit = transferViewModel.limit.value
        // With no limit or any non-zero bound, a plain warning is shown; only when both bounds are
        // zero is the keyboard hidden and, outside UZ, identification offered before
        // showLimitAlert is reset.
        if (limit == null || limit.maxAmount != 0.0 || limit.minAmount != 0.0) {
            AlifAlert.showAlert(
                requireContext(), "", getString(R.string.payment_warning_message)
            )
        } else {
            tj.alif.mobi.utils.Utils.hideKeyboard(requireActivity())
            if (SettingsHelper.countryCode.equals(
                    CountryCode.UZ.toString(), true
                )
            ) {
                // In UZ nothing more happens, and showLimitAlert keeps its value.
                return
            }
            AlifAlert.showConfirmAlert(
                requireContext(),
                "",
                getString(R.string.iden_topup_limit),
                getString(R.string.iden_header),
                getString(R.string.cancel)
            ) {
                Navigation.findNavController(requireView()).navigate(
                    R.id.action_global_identificationFragment
                )
            }
            transferViewModel.showLimitAlert.postValue(false)
        }
    }

    /**
     * Focuses the field, stores the formatted amount and places the cursor by that formatted text.
     */
    fun restoreAmount(amount: String) {
        binding.amountPayment.requestFocus()
        transferViewModel.amountFormatted.value = Utils.currencyFormatter(amount)
        binding.amountPayment.setCursorPosition(transferViewModel.amountFormatted.value)
    }

    /**
     * Shows the method list and hides the currency tabs; isCurrenciesLikely calls it in both
     * branches.
     */
    fun showAmountHelpers() {
        binding.transferPaymentMethodRecycler.visibility = View.VISIBLE
        binding.currencyTabWrapper.visibility = View.GONE
    }

    fun showCommentHelper() {
        binding.commentWrapper.visibility = View.VISIBLE
    }

    /**
     * Shows the picker starting from the first currency in upper case, so the list must not be
     * empty; the sheet gets the list and the current choice in lower case, and a pick updates the
     * label and is forwarded.
     */
    fun showCurrency(currencies: List<String>, itemClicked: (String) -> Unit) {
        binding.currencyWrapper.viewVisible()
        binding.selectedCurrencyEdt.text = currencies[0].uppercase(Locale.ROOT)
        binding.currencyWrapper.setOnClickListener {
            TransferSelectCurrencyBottomSheet { currency ->
                binding.selectedCurrencyEdt.text = currency.uppercase(Locale.ROOT)
                itemClicked(currency)
            }.let {
                val args = bundleOf()
                args.putStringArrayList("currencies", ArrayList(CurrencyItem(currencies).items))
                args.putString(
                    "selectedItem", binding.selectedCurrencyEdt.text.toString().lowercase(Locale.ROOT)
                )
                it.arguments = args
                it.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Gate-based variant: offers each distinct currency of currencies, starts from the gate
     * flagged selected, and passes back the first gate matching the picked currency.
     */
    fun showCurrency(selected: (Gates) -> Unit) {
        binding.currencyWrapper.viewVisible()
        binding.selectedCurrencyEdt.text = currencies.find { it.selected }?.currency?.uppercase()
        binding.currencyWrapper.setOnClickListener {
            TransferSelectCurrencyBottomSheet { currency ->
                binding.selectedCurrencyEdt.text = currency.uppercase(Locale.ROOT)
                currencies.find { gate -> gate.currency == currency }?.let { gate -> selected(gate) }
            }.let {
                val args = bundleOf()
                args.putStringArrayList(
                    "currencies", ArrayList(CurrencyItem(currencies.map { map -> map.currency }.distinct()).items)
                )
                args.putString("selectedItem", currencies.find { it.selected }?.currency)
                it.arguments = args
                it.show(childFragmentManager, "")
            }
        }
    }

    fun showExtrainfo() {
        binding.transferInfoWrapper.visibility = View.VISIBLE
    }

    fun showPaymentMethods() {
        binding.recycleWrapper.visibility = View.VISIBLE
    }

    fun showRateInfo() {
        binding.transferInfofourthline.visibility = View.VISIBLE
    }

    companion object
}
