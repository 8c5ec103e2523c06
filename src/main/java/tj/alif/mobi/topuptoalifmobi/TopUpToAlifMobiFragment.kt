/*
 * Runs a screen for sending money from a chosen payment method to a wallet identified by a masked
 * phone-style account number. The wallet field uses a country mask from the country list, and a
 * completed number is looked up so the destination currency, id and country can be filled in. The
 * amount, comment and source method come from the child payment-method form, and each change
 * re-runs the limit, commission and exchange-rate logic. Three LiveData flags, plus the selected
 * method, decide whether the continue button is enabled. onViewCreated must attach the child form
 * and the placeholder mask watcher before onResume calls initDataBinding, which then shows a
 * confirmation sheet, sends the payment and routes by response code.
 */
package tj.alif.mobi.topuptoalifmobi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.TransactionLimitPayload
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.helpers.CurrencyResult
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TopUpToAlifMobiFragmentBinding
import tj.alif.mobi.favorite.AddFavoriteFragment
import tj.alif.mobi.payment.PaymentConfirmationModalDialog
import tj.alif.mobi.registration.MyIdSuccessDialog
import tj.alif.mobi.transfer.TransferPaymentMethod
import tj.alif.mobi.transfer.TransferPaymentMethodViewModel
import tj.alif.mobi.utils.setCursorPosition

/**
 * Hilt injects through the generated Hilt_TopUpToAlifMobiFragment base, and the fragment is also
 * the item listener that onViewCreated registers as the child form's callback.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpToAlifMobiFragment : Hilt_TopUpToAlifMobiFragment(), IRecyclerViewItemListener {

    /**
     * Inflated once, on first access, with no parent, so every onCreateView call returns this same
     * view hierarchy for the life of the fragment instance.
     */
    private val binding by lazy {
        TopUpToAlifMobiFragmentBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * Holds the account, amount, comment, last-looked-up account and country list, and runs the
     * payment, wallet lookup and identification calls.
     */
    internal val viewModel: TopUpToAlifMobiViewModel by viewModels()

    /**
     * Holds the form's amount, comment, current limit and the totals and commission shown in the
     * child form; validateFields mirrors its amount and comment into viewModel.
     */
    private val transferViewModel: TransferPaymentMethodViewModel by viewModels()

    /**
     * Assigned in onViewCreated from the child fragment manager, so any code that reads it must
     * run after that point.
     */
    internal lateinit var paymentMethodFragment: TransferPaymentMethod

    /**
     * The country last matched by changeWalletTextWatcher; its mask's length without spaces is the
     * account length that checkWallet and the add-favourite menu require.
     */
    private var currentCountry: CountryCodesPayload? = null

    /**
     * Cached country list; changeWalletTextWatcher does nothing while this is still null.
     */
    internal var countries: List<CountryCodesPayload>? = null

    /**
     * The mask watcher currently attached to the wallet field; it starts with an empty mask and is
     * swapped whenever the country format changes.
     */
    private lateinit var textWatcher: MaskTextWatcher

    /**
     * Set from the "isOwnWallet" argument; it locks the wallet field, and showConfirm refuses a
     * wallet-sourced payment while it is set.
     */
    private var isToOwnWallet: Boolean = false

    /**
     * Starts as the settings country and is replaced by the country id of the looked-up wallet;
     * confirmPayment flags the payment as cross-country whenever the two differ.
     */
    private var countryId: Int = SettingsHelper.countryId

    /**
     * Source method picked in the child list; several methods return early while it is null, but
     * showConfirm and confirmPayment dereference it with !!.
     */
    internal var selectedMethod: PaymentMethodProps? = null

    /**
     * Destination description whose account id, currency, name and number are overwritten by each
     * successful wallet lookup.
     */
    private val destMethod by lazy { destMethodDefault() }

    /**
     * Favourite and QR-scanner launches relax account validation until clearBundleArguments resets
     * both flags.
     */
    private var isFav: Boolean = false

    /**
     * Mask of the current country, and its length without spaces is the required account length; a
     * format "+XXX XX XXX XXXX" strips to 13 characters.
     */
    private var format = ""

    /**
     * Passed to changeLimits each time a source method is picked.
     */
    internal var limits: TransactionLimitModel? = null

    /**
     * Its payload is the commission table that calculate passes to CommissionsHelper.
     */
    internal var commissionModel: CommissionModel? = null

    /**
     * Last commission result; showConfirm shows its commissionAmount on the confirmation sheet.
     */
    private var result: CommissionResult = CommissionResult()

    /**
     * Last successful rate response; getCurrency converts with its payload.
     */
    private var currency: CurrencyRateModel? = null

    private var fromQrScanner: Boolean = false

    /**
     * Built after the payment response and passed to the result screen.
     */
    private val confirmModel by lazy { PaymentConfirmModel() }

    /**
     * Filled by showConfirm for the confirmation sheet shown before the payment is sent; it is a
     * different instance from confirmModel.
     */
    private val paymentConfirmModel by lazy { PaymentConfirmModel() }

    /**
     * The button flag turns on only when a method is given and the amount is non-empty; the limit
     * and rate are then recomputed for the new source currency.
     */
    override fun onItemClicked(item: PaymentMethodProps?) {
        if (item != null) {
            if (transferViewModel.amount.value.isNullOrEmpty()) isTopUpBtnEnabled.postValue(false) else isTopUpBtnEnabled.postValue(true)
        } else {
            isTopUpBtnEnabled.postValue(false)
        }
        selectedMethod = item
        changeLimits(limits?.payload)
        getRate()
    }

    /**
     * The continue-button observer in initDataBinding reads the first two flags with !! and runs
     * whenever the third one changes.
     */
    private val amountEnable: MutableLiveData<Boolean> by lazy { amountEnableDefault() }
    private val accountEnable: MutableLiveData<Boolean> by lazy { accountEnableDefault() }
    private val isTopUpBtnEnabled: MutableLiveData<Boolean> by lazy { isTopUpBtnEnabledDefault() }

    /**
     * Called from onResume, so on every return to the foreground it re-reads the arguments and
     * adds its listeners and observers again.
     */
    fun initDataBinding() {
        binding.setViewModel(viewModel)

        // account number passed in the arguments
        var eWallet = ""
        // A prefilled account with a non-zero countryId goes through the non-lookup branch of
        // checkWallet, which only recomputes amounts and shows the add-contact icon.
        if (requireArguments().containsKey("account")) {
            eWallet = requireArguments().getString("account", "")
            val country = requireArguments().getInt("countryId", 0)
            viewModel.account.postValue(eWallet)
            if (country != 0) {
                checkWallet(country)
            }
        }
        isFav = requireArguments().getBoolean("isFav", false)
        fromQrScanner = requireArguments().getBoolean("fromQrScanner", false)

        // Applies the country dial-code mask to the wallet field for country ids 1 and 2 only: the
        // settings country's for a wallet with neither dial code, else the wallet's own country's.
        if (SettingsHelper.countryId == 1 || SettingsHelper.countryId == 2) {
            // An empty wallet argument contains neither code, so the mask comes from the settings
            // country.
            setWalletPrefix(!eWallet.contains("+992") && !eWallet.contains("+998"))
        }

        // While the destination currency is still the no-code placeholder, the settings country's
        // currency is used, so getRate has a real code to compare until a lookup replaces it.
        if (destMethod.currencyCode.equals(Currency.NOCODE.code, true)) {
            destMethod.currencyCode =
                tj.alif.mobi.utils.Utils.getCurrencyOfCountry(SettingsHelper.countryCode)
        }

        isToOwnWallet =
            (arguments?.getBoolean("isOwnWallet") ?: false)

        // For the user's own wallet the comment, the number editing and the contacts icon are
        // removed, and the account counts as valid without a lookup.
        if (isToOwnWallet) {
            paymentMethodFragment.binding.commentInputLayout.visibility = View.GONE
            binding.walletNumber.isEnabled = false
            binding.phoneEditTextInputLayout.setEndIconVisible(false)
            accountEnable.postValue(true)
        }

        // The contacts screen sends the chosen number back through the back-stack "account" entry,
        // which is observed at the end of this method.
        binding.phoneEditTextInputLayout.setEndIconOnClickListener {
            Navigation.findNavController(requireView()).navigateSafe(
                R.id.action_topUpToAlifMobiFragment_to_ContactsFragment,
                bundleOf("fromPayment" to true)
            )
        }
        paymentMethodFragment.showAmountHelpers()
        paymentMethodFragment.showPaymentMethods()
        paymentMethodFragment.showCommentHelper()
        paymentMethodFragment.hideTransferInfo()
        // amount passed in the arguments
        if (requireArguments().containsKey("amount")) {
            val amountFromFav = requireArguments().getString("amount", "0.0")
            val amount = amountFromFav.toDouble()
            if (amount > 0) {
                transferViewModel.amount.postValue(Utils.removeTailZeros(amount.toString()))
            } else {
                transferViewModel.amount.postValue("0")
            }
        } else {
            // Posting "0" only when the field is empty keeps an amount already typed when the
            // screen resumes.
            if (paymentMethodFragment.binding.amountPayment.text.isNullOrEmpty()) {
                transferViewModel.amount.postValue("0")
            }
        }
        // The argument comment is used only when none is set yet, so a typed comment survives a
        // resume.
        if (transferViewModel.desc.value.isNullOrEmpty()) {
            transferViewModel.desc.postValue(
                arguments?.getString(
                    "desc",
                    ""
                )
            )
        }
        // validate fields
        validateFields()

        binding.continueBtn.setOnClickListener {
            tj.alif.mobi.utils.Utils.hideKeyboard(requireActivity())
            showConfirm()
        }
        // The button takes the flag's value only when a method is selected and either both flags
        // are true or the screen was opened from a favourite or the QR scanner with an amount
        // other than "0"; in every other case it is disabled and labelled "next". Example: a
        // favourite with amount "25" and accountEnable false still enables it through the second
        // branch.
        val observer = object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (accountEnable.value!!
                    && amountEnable.value!!
                    && selectedMethod != null
                ) {
                    binding.continueBtn.isEnabled = t
                    binding.continueBtn.text = getString(R.string.payment)
                } else if (isFav && selectedMethod != null && transferViewModel.amount.value != "0") {
                    binding.continueBtn.isEnabled = t
                    binding.continueBtn.text = getString(R.string.payment)
                } else if (fromQrScanner && selectedMethod != null && transferViewModel.amount.value != "0") {
                    binding.continueBtn.isEnabled = t
                    binding.continueBtn.text = getString(R.string.payment)
                } else {
                    binding.continueBtn.isEnabled = false
                    binding.continueBtn.text = getString(R.string.next)
                }
            }
        }
        isTopUpBtnEnabled.observe(viewLifecycleOwner, observer)

        transferViewModel.amountAsAmountOfTransfer.postValue(true)
        prepareData()

        // wallet number returned through the back stack
        val navController = Navigation.findNavController(requireView())
        // The number picked in contacts replaces the account, which triggers the account observer
        // and a new lookup.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("account")
            ?.observe(
                viewLifecycleOwner
            ) { result ->
                viewModel.account.postValue(result.toString())
            }
    }

    /**
     * The progress dialog is hidden on each emitted value and on an exception from the preparation
     * flow.
     */
    private fun prepareData() {
        lifecycleScope.launch {
            AlifAlert.showProgressDialog(requireContext())
            transferViewModel.prepareData()
                .catch { AlifAlert.hideProgressDialog() }
                .collect { AlifAlert.hideProgressDialog() }
        }
    }

    /**
     * A wallet-sourced payment is refused when the destination account id equals the user's own
     * account id, or when paying into the user's own wallet.
     */
    private fun showConfirm() {
        if ((SettingsHelper.accountId.equals(destMethod.accountId, true)
                    && selectedMethod!!.method.equals(SelectedMethod.WALLET.type, true))
            || (isToOwnWallet && selectedMethod!!.method.equals(SelectedMethod.WALLET.type, true))
        ) {
            AlifAlert.hideProgressDialog()
            AlifAlert.showAlert(
                context = requireContext(),
                message = getString(R.string.topup_wallet_error)
            )
        } else {
            // Converted total and rate text are shown only when source and destination currencies
            // differ, and are cleared otherwise so stale values don't appear.
            if (!selectedMethod!!.currencyCode.equals(destMethod.currencyCode, ignoreCase = true)) {
                paymentConfirmModel.convertedAmount =
                    paymentMethodFragment.binding.totalAmount.text.toString()
                paymentConfirmModel.currency =
                    paymentMethodFragment.binding.currencyRate.text.toString()
            } else {
                paymentConfirmModel.convertedAmount = ""
                paymentConfirmModel.currency = ""
            }
            // Example: account name "Card" with balance "100.00" shows as "Card (100.00)"; an
            // empty balance adds nothing.
            val balance =
                (if (selectedMethod!!.balance.isNotEmpty()) " (" + selectedMethod!!.balance + ")" else "")
            paymentConfirmModel.paymentMethod =
                selectedMethod!!.accountName + balance
            paymentConfirmModel.amount = Utils.currencyFormatter(
                requireContext(),
                transferViewModel.amount.value.toString(),
                selectedMethod!!.currencyCode
            )
            paymentConfirmModel.commission = result.commissionAmount
            paymentConfirmModel.operationType = OperationType.TOPUP
            paymentConfirmModel.account = binding.walletNumber.text.toString()

            // Confirming the sheet is what sends the payment.
            PaymentConfirmationModalDialog(paymentConfirmModel) {
                confirmPayment()
            }.show(requireActivity().supportFragmentManager, "PaymentBottomSheet")
        }
    }

    /**
     * Cross-country is decided by comparing the settings country with the country id taken from
     * the last wallet lookup.
     */
    internal fun confirmPayment() {
        val isDifferentCountry = SettingsHelper.countryId != countryId

        AlifAlert.showProgressDialog(requireContext())

        viewModel.payment(
            selectedMethod!!,
            isDifferentCountry
        ).observe(viewLifecycleOwner) { transferPayRespModel ->
            AlifAlert.hideProgressDialog()

            // Setup the title based on whether it's top-up or transfer
            val account = viewModel.account.value?.replace("\\s".toRegex(), "")
            // The title depends on whether the account, with spaces removed, equals the user's own
            // wallet number.
            confirmModel.title = if (account == SettingsHelper.walletNumber) {
                getString(R.string.top_up_alif_mobi)
            } else {
                getString(R.string.transfer_to_alif_mobi)
            }
            confirmModel.account = viewModel.account.value!!
            confirmModel.amount = Utils.removeTailZeros(viewModel.amount.value!!)
            confirmModel.desc = viewModel.desc.value!!
            confirmModel.currency = selectedMethod!!.currencyCode
            confirmModel.paymentMethod = selectedMethod!!.method

            // Prepare bundle for navigation
            val bundle: Bundle = bundleOf().apply {
                putBoolean("withAttachedCard", isToOwnWallet)
                putBoolean("isOwnWallet", isToOwnWallet)
            }

            val paymentDataList = ArrayList<PaymentConfirmationData>()

            // The total row appears only when getRate has shown the converted-total line;
            // hideCurrencyInfo hides it again.
            if (paymentMethodFragment.binding.transferInfosixline.visibility == View.VISIBLE) {
                paymentDataList.add(
                    PaymentConfirmationData(
                        label = getString(R.string.payment_total),
                        value = paymentMethodFragment.binding.totalAmount.text.toString()
                    )
                )
            }

            paymentDataList.add(
                PaymentConfirmationData(
                    label = getString(R.string.payment_method_currency_rate),
                    value = paymentMethodFragment.binding.currencyRate.text.toString(),
                )
            )

            paymentDataList.add(
                PaymentConfirmationData(
                    label = getString(R.string.data),
                    value = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                )
            )
            paymentDataList.add(
                PaymentConfirmationData(
                    label = getString(R.string.payment_method),
                    value = selectedMethod!!.accountName,
                )
            )

            paymentDataList.add(
                PaymentConfirmationData(
                    label = getString(R.string.commission),
                    value = paymentMethodFragment.binding.commissionOfTransfer.text.toString(),
                )
            )

            // The comment row is added only for a non-empty comment.
            if (transferViewModel.desc.value?.isNotEmpty() == true) {
                paymentDataList.add(
                    PaymentConfirmationData(
                        label = getString(R.string.comment),
                        value = transferViewModel.desc.value!!,
                    )
                )
            }
            confirmModel.data = paymentDataList
            bundle.putParcelable("paymentConfirmModel", confirmModel)
            bundle.putString("receiver", viewModel.account.value!!)
            viewModel.sourceMethod = selectedMethod

            // Codes 200 and 202 go to the result screen as success, 203 opens the web view with
            // the payload as the URL, and 1574 starts identification. Any other code of 1500 or
            // more shows an alert and stays on this screen, and lower codes go to the result
            // screen as failed. Since 1574 is tested before the "1500 or more" branch, it never
            // reaches the alert.
            if (transferPayRespModel?.code == 200 || transferPayRespModel?.code == 202) {
                // Success scenario
                confirmModel.status = TransactionStatus.SUCCESS
                Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_topUpToAlifMobiFragment_to_paymentSuccessFragment,
                    bundle
                )
            } else if (transferPayRespModel!!.code == 203) {
                // WebKit scenario
                Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_topUpToAlifMobiFragment_to_webKitFragment,
                    bundleOf("url" to transferPayRespModel.payload)
                )
            } else if (transferPayRespModel.code == 1574) {
                // Registers the result listener before the dialog opens, so the identification
                // code returned later is handled.
                handleMyId()
                val dialog = MyIdSuccessDialog()
                dialog.setData(
                    icon = R.drawable.ic_shield_wrapper,
                    title = R.string.myId_suspicious_transfer_title,
                    description = R.string.myId_suspicious_transfer_description,
                    btnText = R.string.iden_header,
                    otherText = viewModel.userFirstName
                )
                dialog.setOnConfirmButtonClickListener(confirmPaymentListener(this))
                dialog.show(parentFragmentManager, "myIdSuccessDialog")
            } else if (transferPayRespModel.code >= 1500) {
                AlifAlert.showAlert(requireContext(), message = transferPayRespModel.message)
            } else {
                confirmModel.status = TransactionStatus.FAILED
                Navigation.findNavController(requireView()).navigateSafe(
                    R.id.action_topUpToAlifMobiFragment_to_paymentSuccessFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Wires the amount, comment and account observers and listeners that drive the three enable
     * flags.
     */
    private fun validateFields() {
        // Every amount change in viewModel re-runs the rate lookup and, through it, the
        // commission.
        viewModel.amount.observe(viewLifecycleOwner) {
            getRate()
        }
        transferViewModel.amount.observe(viewLifecycleOwner) {
            if (it == ".") return@observe
            viewModel.amount.postValue(it)
            paymentMethodFragment.binding.amountPayment.setCursorPosition(it)
            if (!it.isNullOrEmpty()) {
                val amount = it.toDouble()
                // Favourite and QR launches treat the account as valid as soon as the amount is
                // positive.
                if ((isFav || fromQrScanner) && amount > 0) {
                    // opened from a favorite or the QR scanner
                    accountEnable.postValue(true)
                    isTopUpBtnEnabled.postValue(true)
                }
                if (transferViewModel.limit.value != null) {
                    // Bounds are inclusive; with min 1 and max 5000, 5000 passes and 5000.01
                    // fails.
                    if (amount > 0 && amount >= transferViewModel.limit.value!!.minAmount && amount <= transferViewModel.limit.value!!.maxAmount) {
                        amountEnable.postValue(true)
                        isTopUpBtnEnabled.postValue(true)
                    } else {
                        // Both bounds being 0 marks the amount valid but keeps the button flag
                        // off.
                        if (amount > 0 && transferViewModel.limit.value!!.minAmount == 0.0 && transferViewModel.limit.value!!.maxAmount == 0.0) {
                            amountEnable.postValue(true)
                            isTopUpBtnEnabled.postValue(false)
                        } else {
                            amountEnable.postValue(false)
                            isTopUpBtnEnabled.postValue(false)
                        }
                    }
                } else {
                    // With no limit loaded, any positive amount is accepted.
                    if (amount > 0) {
                        amountEnable.postValue(true)
                        isTopUpBtnEnabled.postValue(true)
                    } else {
                        amountEnable.postValue(false)
                        isTopUpBtnEnabled.postValue(false)
                    }
                }
            } else {
                amountEnable.postValue(false)
                isTopUpBtnEnabled.postValue(false)
            }
        }
        transferViewModel.desc.observe(viewLifecycleOwner) {
            viewModel.desc.postValue(it)
        }
        // validate account
        binding.walletNumber.setOnFocusChangeListener { _, hasFocus ->
            clearBundleArguments()
            if (hasFocus) return@setOnFocusChangeListener
            accountEnable.postValue(false)
            isTopUpBtnEnabled.postValue(false)
            // The length check applies only for a known country, and a wallet the lookup refused
            // (its error still on the field) stays off. Otherwise the account is accepted as soon
            // as focus leaves.
            if (SettingsHelper.countryCode.isNotEmpty() && SettingsHelper.countryCode.lowercase() != "other") {
                val account = viewModel.account.value?.replace("\\s".toRegex(), "")
                val maxLength = this.format.replace("\\s".toRegex(), "").length
                // An empty field or a length that differs from the mask shows the error and leaves
                // both flags off.
                if (binding.walletNumber.text.isNullOrEmpty()) {
                    binding.phoneEditTextInputLayout.error =
                        getString(R.string.error_fill_correctly)
                } else if (account!!.length != maxLength) {
                    binding.phoneEditTextInputLayout.error =
                        getString(R.string.error_fill_correctly)
                } else if (viewModel.accountChecker.value!!.isNotEmpty()
                    && binding.phoneEditTextInputLayout.error.isNullOrEmpty()
                ) {
                    accountEnable.postValue(true)
                    isTopUpBtnEnabled.postValue(true)
                }
            } else {
                accountEnable.postValue(true)
                isTopUpBtnEnabled.postValue(true)
            }
        }

        // Each account change cancels the previous job, then matches the mask from the typed dial
        // code and runs the lookup path of checkWallet.
        var job: Job? = null
        viewModel.account.observe(viewLifecycleOwner) {
            job?.cancel()
            job = viewLifecycleOwner.lifecycleScope.launch {
                changeWalletTextWatcher(false, countries)
                checkWallet(0)
            }
        }
        binding.walletNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // validateAccount runs before the plus sign is restored. Inserting into the Editable
            // fires this watcher again, and the second pass stops because the text now contains
            // "+". The test is contains, not a prefix check.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                validateAccount(s)
                // keep the leading plus sign
                if (s.isEmpty() || !s.contains("+")) s.insert(0, "+")
            }
        })
    }

    /**
     * Removing these keys stops the next onResume from applying them again; "account", "amount"
     * and "desc" are kept.
     */
    private fun clearBundleArguments() {
        requireArguments().remove("countryId")
        requireArguments().remove("isFav")
        requireArguments().remove("fromQrScanner")
        requireArguments().remove("isOwnWallet")
        isFav = false
        fromQrScanner = false
    }

    /**
     * Both flags are turned off first. A lookup error is shown and ends the check; otherwise the
     * error is cleared, and the flags turn back on if the account length without spaces equals the
     * mask length, the country code is empty or "other", or the screen came from a favourite or QR
     * scan. Example: a 13-character mask with account "+12 345" (6 characters) leaves them off.
     */
    private fun validateAccount(
        s: Editable,
        checkWalletError: String? = null
    ) {
        accountEnable.postValue(false)
        isTopUpBtnEnabled.postValue(false)
        if (!checkWalletError.isNullOrEmpty()) {
            binding.phoneEditTextInputLayout.error = checkWalletError
            return
        } else {
            binding.phoneEditTextInputLayout.error = null
        }
        val account = viewModel.account.value?.replace("\\s".toRegex(), "")
        val maxLength = this.format.replace("\\s".toRegex(), "").length
        if (s.isNotEmpty()) {
            if (account!!.length == maxLength) {
                accountEnable.postValue(true)
                isTopUpBtnEnabled.postValue(true)
            }
        }
        if (SettingsHelper.countryCode.isEmpty() || SettingsHelper.countryCode.lowercase() == "other") {
            accountEnable.postValue(true)
            isTopUpBtnEnabled.postValue(true)
        }
        if (isFav || fromQrScanner) {
            accountEnable.postValue(true)
            isTopUpBtnEnabled.postValue(true)
        }
    }

    /**
     * If the list is not cached yet, each emission of viewModel.countries caches its payload and
     * applies the mask.
     */
    private fun setWalletPrefix(isDefault: Boolean = true) {
        val countries = this.countries
        if (countries == null) {
            viewModel.countries.observe(viewLifecycleOwner) { model ->
                this.countries = model.payload
                changeWalletTextWatcher(isDefault, model.payload)
            }
        } else {
            changeWalletTextWatcher(isDefault, countries)
        }
    }

    /**
     * The null check is on the cached field, not on the parameter. In dial-code mode the first
     * listed country whose code appears anywhere in the account wins, so list order decides
     * overlaps; with "+1" listed before "+12", an account "+12..." matches "+1".
     */
    internal fun changeWalletTextWatcher(isDefault: Boolean, countryCodes: List<CountryCodesPayload>?) {
        if (countries == null) return
        // the default country comes from the settings, otherwise from the dial code typed in
        val country =
            if (isDefault) countryCodes?.firstOrNull { SettingsHelper.countryCode.equals(it.code, true) }
            else countryCodes?.firstOrNull {
                viewModel.account.value!!.replace(Regex("\\s"), "").contains(it.dial_code)
            }
        currentCountry = country
        country?.let {
            // The watcher is rebuilt only when the format changes, and the old one is removed
            // first, so only one mask watcher stays attached.
            if (format != it.format) {
                format = it.format
                binding.walletNumber.removeTextChangedListener(textWatcher)
                textWatcher = MaskTextWatcher(binding.walletNumber, currentCountry!!.format)
                binding.walletNumber.addTextChangedListener(textWatcher)
                binding.walletNumber.setCursorPosition(viewModel.account.value)
            }

            // An account without the country's dial code is replaced by the dial code alone and
            // then revalidated.
            if (!viewModel.account.value!!.contains(it.dial_code)) {
                viewModel.account.postValue(it.dial_code)
                if (viewModel.account.value!!.length <= 4) {
                    binding.walletNumber.setCursorPosition(viewModel.account.value)
                }
                validateAccount(binding.walletNumber.editableText)
            }
        }
    }

    /**
     * Zero means look the wallet up from the typed account; any other id skips the lookup and only
     * recomputes the rate and commission.
     */
    internal fun checkWallet(countryId: Int) {
        if (countryId == 0) {
            val account = viewModel.account.value?.replace(Regex("\\s"), "") ?: ""
            val maxLength = (currentCountry?.format ?: "").replace(Regex("\\s"), "").length
            // accountChecker holds the last account sent to this check, so repeated changes to the
            // same number don't trigger another lookup.
            if (viewModel.accountChecker.value == account) return
            viewModel.accountChecker.postValue(account)
            // postValue applies later on the main thread, so accountChecker.value here still holds
            // the previous account, which the early return already showed to be different. The
            // lookup therefore runs whenever the length matches the mask.
            if (account.length == maxLength && viewModel.accountChecker.value != account) {
                binding.phoneEditTextInputLayout.endIconDrawable = null
                binding.phoneEditTextInputLayout.error = null
                binding.walletStatusLoader.visibility = View.VISIBLE

                viewModel.walletInfo(viewModel.account.value!!)
                    .observe(viewLifecycleOwner) { checkWalletModel ->
                        binding.walletStatusLoader.visibility = View.GONE
                        // On success destMethod takes the wallet's id, currency, name and number,
                        // and the rate is requested again once the new currency is in place.
                        if (checkWalletModel.code == 200) {
                            val currency =
                                checkWalletModel.payload?.currency ?: Currency.NOCODE.code
                            if (selectedMethod != null) getRate()
                            destMethod.accountId = checkWalletModel.payload?.id.toString()
                            destMethod.currencyCode = currency
                            destMethod.accountName =
                                checkWalletModel.payload?.shortcut.toString()
                            destMethod.accountNumber =
                                checkWalletModel.payload?.accountNumber.toString()
                            destMethod.accountMethodType = ""
                            getRate()
                            // Falls back to the settings country when the payload has no country
                            // id.
                            this.countryId = checkWalletModel.payload?.countryId
                                ?: SettingsHelper.countryId
                            binding.phoneEditTextInputLayout.endIconDrawable =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_search_edit_text_check
                                )
                            binding.phoneEditTextInputLayout.error = null
                            accountEnable.postValue(true)
                            isTopUpBtnEnabled.postValue(true)
                        } else if (checkWalletModel.code >= 1500) {
                            AlifAlert.showAlert(
                                requireContext(),
                                message = checkWalletModel.message
                            )
                            validateAccount(binding.walletNumber.editableText, checkWalletModel.message)
                            binding.phoneEditTextInputLayout.endIconDrawable =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.user_add
                                )
                        } else {
                            validateAccount(binding.walletNumber.editableText, checkWalletModel.message)
                            binding.phoneEditTextInputLayout.endIconDrawable =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.user_add
                                )
                        }
                        // Arguments are cleared after any response, so later launch flags no
                        // longer relax validation.
                        clearBundleArguments()
                    }
            } else {
                // A number that is not yet complete only shows the add-contact icon.
                binding.phoneEditTextInputLayout.endIconDrawable = ContextCompat.getDrawable(
                    requireContext(), R.drawable.user_add
                )
            }
        } else {
            if (selectedMethod != null) getRate()
            calculate()
            binding.phoneEditTextInputLayout.endIconDrawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.user_add
            )
        }
    }

    /**
     * Picks the limit for this source/destination pair in the source currency. A limit with a
     * maximum of 0 turns the button flag off for a positive amount, and the limit is posted only
     * when it differs from the current one.
     */
    internal fun changeLimits(limit: TransactionLimitPayload?) {
        if (selectedMethod == null) return
        if (limit != null) {
            val limitItem = LimitHelper.getLimit(
                selectedMethod!!,
                destMethod,
                limit.transactionLimits,
                selectedMethod!!.currencyCode
            )
            val amount = if (viewModel.amount.value.isNullOrEmpty()) {
                0.0
            } else {
                viewModel.amount.value!!.toDouble()
            }
            if (limitItem != null && limitItem.maxAmount == 0.0 && amount > 0) {
                isTopUpBtnEnabled.postValue(false)
            }
            if (transferViewModel.limit.value != limitItem) {
                transferViewModel.limit.postValue(limitItem)
            }
        }
    }

    /**
     * Extra info is shown only when both the method type and the currency differ. hasRate is true
     * when called from getRate, so the converted total already posted is not overwritten by the
     * raw amount. Example: amount "100" with no rate posts "100" followed by the destination
     * currency sign.
     */
    private fun calculate(hasRate: Boolean = false) {
        val amount =
            if (transferViewModel.amount.value.isNullOrEmpty() || transferViewModel.amount.value == ".") {
                0.0
            } else {
                transferViewModel.amount.value!!.toDouble()
            }
        if (selectedMethod != null) {
            if (selectedMethod!!.method != destMethod.method && selectedMethod!!.currencyCode != destMethod.currencyCode) {
                paymentMethodFragment.showExtrainfo()
            } else {
                paymentMethodFragment.hideExtraInfo()
            }

            // Commission is computed in the source currency from the current commission table.
            result = CommissionsHelper.getCommission(
                requireContext(),
                selectedMethod!!,
                commissionModel?.payload,
                destMethod,
                amount,
                selectedMethod!!.currencyCode
            )

            val currencySign1 = Utils.getCurrencySign(
                requireContext(),
                selectedMethod!!.currencyCode.lowercase(Locale.ROOT)
            )

            val currencySign2 =
                Utils.getCurrencySign(requireContext(), destMethod.currencyCode.lowercase(Locale.ROOT))

            if (!hasRate) {
                transferViewModel.totalOfTransfer.postValue(
                    Utils.removeTailZeros(amount.toString()) + " " + currencySign2
                )
            }
            transferViewModel.totalOfPayment.postValue("${result.totalAmountWithoutCurrency} $currencySign1")
            paymentMethodFragment.binding.transferInfoSecondline.visibility = View.GONE
            transferViewModel.commissionOfTransfer.postValue(result.commissionAmount)
        } else {
            paymentMethodFragment.hideExtraInfo()
        }
    }

    /**
     * The rate is requested only when source and destination currencies differ; equal currencies
     * clear the rate rows and recompute directly.
     */
    private fun getRate() {
        if (selectedMethod == null) return
        if (selectedMethod!!.currencyCode != destMethod.currencyCode) {
            AlifAlert.showProgressDialog(requireContext())
            transferViewModel.getCurrencyRate(
                selectedMethod!!.currencyCode,
                destMethod.currencyCode
            ).observe(viewLifecycleOwner) {
                AlifAlert.hideProgressDialog()
                // A failed request posts null.
                if (it?.code == 200) {
                    currency = it
                    // A null conversion result falls back to hiding the currency rows.
                    getCurrency(selectedMethod, destMethod)?.let { currencyResult ->
                        paymentMethodFragment.binding.transferInfosixline.visibility = View.VISIBLE

                        paymentMethodFragment.showExtrainfo()
                        paymentMethodFragment.showRateInfo()
                        paymentMethodFragment.binding.transferInfofourthline.visibility =
                            View.VISIBLE

                        paymentMethodFragment.binding.currencyRate.setText(currencyResult.currencyAmount)
                        transferViewModel.totalOfTransfer.postValue(currencyResult.convertedAmount)
                        calculate(true)
                    } ?: hideCurrencyInfo()
                } else {
                    hideCurrencyInfo()
                }
            }
        } else {
            hideCurrencyInfo()
        }
    }

    /**
     * Clears the rate rows and totals, then recomputes the figures without a rate.
     */
    private fun hideCurrencyInfo() {
        paymentMethodFragment.hideRateInfo()
        paymentMethodFragment.binding.transferInfosixline.visibility = View.GONE
        paymentMethodFragment.binding.totalAmount.setText("")
        paymentMethodFragment.binding.amountOfTransfer.setText("")
        calculate()
        paymentMethodFragment.binding.currencyRate.setText("")
    }

    /**
     * Empty or "." amounts convert as 0, using the last successful rate payload and the user's
     * wallet currency.
     */
    private fun getCurrency(from: PaymentMethodProps?, to: PaymentMethodProps): CurrencyResult? {
        val amount =
            if (transferViewModel.amount.value.isNullOrEmpty() || transferViewModel.amount.value == ".") {
                0.0
            } else {
                transferViewModel.amount.value!!.toDouble()
            }

        return CurrencyHelper.getCurrency(
            requireContext(),
            from,
            to,
            currency?.payload,
            SettingsHelper.walletCurrency,
            amount
        )
    }

    /**
     * The "code" from the identification result is sent as a JSON object {"code": ...}, and the
     * response goes to handleMyIdResult. Registering again under the same key replaces the
     * previous listener.
     */
    private fun handleMyId() {
        setFragmentResultListener("ResultCode") { _, bundle ->
            val code = bundle.getString("code")
            val jsonObject = JSONObject().apply {
                put("code", code)
            }
            viewModel.identification(jsonObject)
                .observe(viewLifecycleOwner, handleMyIdResult(this))
        }
        getMyIdError()
    }

    /**
     * Left empty; limits are refreshed through onItemClicked and changeLimits instead.
     */
    override fun onLimitChanged() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data binding observes with the fragment itself as its lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs before onResume, so the child form, its callback and the placeholder watcher are ready
     * when initDataBinding uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizing the window keeps the form above the keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar

        binding.commonAppbar.providerLogo.visibility = View.VISIBLE
        binding.commonAppbar.providerLogo.setImageResource(R.drawable.alif_mobi_logo)
        binding.commonAppbar.collapseToolbar.title = getString(R.string.transfer_alif_mobi)

        paymentMethodFragment =
            childFragmentManager.findFragmentById(R.id.transferPaymentMethodFragment) as TransferPaymentMethod
        // The child form takes withAttachedCard from the arguments and defaults to false.
        paymentMethodFragment.withAttachedCard = arguments?.getBoolean("withAttachedCard") ?: false
        paymentMethodFragment.callback = this

        // The empty-mask watcher exists only so changeWalletTextWatcher has something to remove
        // before it attaches the real mask.
        textWatcher = MaskTextWatcher(binding.walletNumber, "")
        handleMyId()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A favourite is saved only when the account length without spaces matches the current
        // mask, which requires currentCountry to be set.
        if (item.itemId == R.id.addFav) {
            val account = viewModel.account.value.orEmpty()
            if (account.replace(" ", "")
                    .length == currentCountry!!.format.replace(" ", "").length
            ) {
                // The title uses the same own-wallet comparison as the result screen.
                val alifMobiWalletNumber = account.replace("\\s".toRegex(), "")
                val title = getString(
                    if (alifMobiWalletNumber == SettingsHelper.walletNumber) R.string.top_up_alif_mobi
                    else R.string.transfer_to_alif_mobi
                )
                AddFavoriteFragment.newInstance(
                    title,
                    FavoritePayLoad(
                        0,
                        title,
                        "",
                        0,
                        viewModel.account.value.toString(),
                        "",
                        "topup",
                        OperationType.TOPUP.value,
                        transferViewModel.desc.value.toString(),
                        selectedMethod?.method,
                        Utils.somoniToDiram(transferViewModel.amount.value.toString()),
                        0L,
                        0,
                        1,
                        "",
                        "",
                        "",
                        null,
                        SettingsHelper.walletCurrency,
                        "",
                        "",
                        false,
                        "",
                        ""
                    )
                ).show(
                    parentFragmentManager,
                    "AddFavoriteFragment"
                )
            } else {
                // An incomplete number shows the fill-correctly alert instead.
                AlifAlert.showAlert(requireContext(), message = getString(R.string.error_fill_correctly))
            }
        }
        // Every menu item, including the favourite one, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-running setup here means the arguments and observers are applied again on each resume.
     */
    override fun onResume() {
        super.onResume()
        initDataBinding()
    }
}
