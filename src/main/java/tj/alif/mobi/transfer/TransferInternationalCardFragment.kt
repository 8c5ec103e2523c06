/*
 * Drives the screen for sending money abroad, where the receiver gets it either on a card or in a
 * wallet chosen by the view model's receivement type. onViewCreated reads the arguments and
 * preferences and loads the card rate, then the first onResume of each view calls initDataBinding,
 * which wires listeners, applies the receive type and sets country prefixes and masks. Card edits
 * go from the viewModel.card observer through checkCardBin, a Luhn check and a server lookup to
 * validateBin or invalidateBin, and wallet edits go through checkWallet. Both paths post to
 * isCardEnabled, isWalletEnabled and isNextBtnEnabled, which decide whether the continue button
 * works, and navigateToPaymentSection packs the fields into a bundle for the payment screen.
 */
package tj.alif.mobi.transfer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.constants.cardMask
import tj.alif.mobi.core.common.helpers.constants.cardRegex
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Luhn
import tj.alif.mobi.core.common.utils.Utils.Companion.currencyFormatter
import tj.alif.mobi.core.common.utils.Utils.Companion.getCurrencySign
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.onDrawableEndClick
import tj.alif.mobi.core.ui.components.setMask
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TransferInternationalCardFragmentBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.focus
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TransferInternationalCardFragment : Hilt_TransferInternationalCardFragment() {
    /**
     * Read from the "transferCategory" argument in onViewCreated; getCurrencyRates,
     * initDataBinding and navigateToPaymentSection all read it, so it must be set before they run.
     */
    private lateinit var transferCategory: UiTransferCategoryModel


    private val viewModel: TransferInternationalCardViewModel by viewModels()
    /**
     * Used here only to fetch the currency rate for the card receive type.
     */
    private val transferViewModel: TransferNoCardViewModel by viewModels()
    /**
     * Inflated once per fragment instance, so every onCreateView of this instance returns the same
     * view tree.
     */
    private val binding by lazy { TransferInternationalCardFragmentBinding.inflate(layoutInflater) }
    /**
     * countries and currentCountry are filled by setDefaultPrefixes from the view model's country
     * list.
     */
    private var countries: List<CountryCodesPayload>? = null
    private var currentCountry: CountryCodesPayload? = null
    /**
     * Mask format of currentCountry; validateFields compares the wallet value's length with it.
     */
    private var format = ""
    /**
     * Observed in initDataBinding: for ALIFMOBI its value enables the continue button, while for
     * CARD the button follows isCardEnabled instead.
     */
    private val isNextBtnEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    private val isWalletEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val isCardEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Passed to showCurrentRate, which shows nothing while the string is empty.
     */
    private var rateToKm = ""
    private var rateToWallet = ""
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Last sanitized wallet and card values checked; checkWallet and checkCardBin return early
     * when the new value equals them, so repeated emissions do not call the server again.
     */
    private var walletBefore = ""
    private var textBefore = ""
    /**
     * Set by the card field's key listener when the last key was delete; the card and wallet
     * observers reset it before starting their check.
     */
    private var isClearing = false
    private var isTransferToInternationalCard = false
    private var isViewBound = false
    /**
     * Makes the RECEIVETYPE argument apply only once per fragment instance, so a recreated view
     * keeps the type already in the view model.
     */
    private var isReceiveTypeApplied = false
    private var isWalletContactPending = false
    /**
     * Kept so setDefaultPrefixes can remove the previous watchers before adding new ones;
     * otherwise each run would stack another mask on the same field.
     */
    private var walletMaskWatcher: MaskTextWatcher? = null
    private var phoneMaskWatcher: MaskTextWatcher? = null

    /**
     * Runs for each card value change; the result reaches the continue button only through
     * isCardEnabled and isNextBtnEnabled.
     */
    private fun checkCardBin(cardBin: String) {
        // Keeps digits only, e.g. "4111 1111 1111 1111" becomes "4111111111111111".
        val sanitizedCardBin = cardBin.replace("\\D".toRegex(), "")
        if (textBefore == sanitizedCardBin) {
            return
        } else {
            textBefore = sanitizedCardBin
        }
        binding.cardInputLayout.endIconDrawable = null
        when {
            sanitizedCardBin.matches(cardRegex) -> {
                binding.amountSuffix.text = ""
                binding.cardInputLayout.endIconDrawable = null
                binding.cardInputLayout.isErrorEnabled = false
                // A number that matches cardRegex but fails the Luhn checksum is rejected locally
                // without asking the server.
                val isValidCardNumber = Luhn.isValid(sanitizedCardBin)

                if (!isValidCardNumber) {
                    binding.cardInputLayout.error = getString(R.string.cards_error_data)
                    showCardHolderName("error")
                    isCardEnabled.postValue(false)
                    isNextBtnEnabled.postValue(false)
                    return
                }
                binding.cardStatusLoader.viewVisible()
                viewModel.validateCard(sanitizedCardBin).observe(viewLifecycleOwner, Observer { it ->
                    binding.cardStatusLoader.viewGone()
                    if (it?.code == 200) {
                        // The server must answer 200 and name a gate that this transfer category
                        // allows; a known card on another gate is shown as blocked.
                        if (transferCategory.toGates.contains(it.payload?.gate)) {
                            validateBin(it)
                        } else {
                            invalidateBin(getString(R.string.transfer_blocked))
                        }
                    } else {
                        // Non-200 answers show the server's message, or an empty error when it
                        // sent none.
                        invalidateBin(it?.message ?: "")
                    }
                })
            }
            else -> {
                // Numbers not matching cardRegex, such as partly typed ones, disable the card path
                // and hide the holder block.
                isCardEnabled.postValue(false)
                isNextBtnEnabled.postValue(false)
                showCardHolderName("error")
            }
        }
    }


    private fun checkWallet() {
        // Strips whitespace, e.g. "+992 93 123 4567" becomes "+992931234567", 13 characters, which
        // passes the length check below.
        val sanitizedWallet = viewModel.wallet.value?.replace("\\s".toRegex(), "") ?: ""
        if (walletBefore == sanitizedWallet) {
            return
        } else {
            walletBefore = sanitizedWallet
        }

        if (sanitizedWallet.length > 12) {
            binding.walletInputLayout.endIconDrawable = null
            binding.walletStatusLoader.visibility = View.VISIBLE
            // The lookup receives the unstripped wallet value, while the length check above uses
            // the stripped one.
            viewModel.walletInfo(viewModel.wallet.value!!)
                .observe(viewLifecycleOwner, Observer {
                    binding.walletStatusLoader.visibility = View.GONE
                    // Clears the remembered card value so the next card change is checked again
                    // instead of being skipped as a duplicate.
                    textBefore = ""
                    if (it.code == 200) {
                        isWalletEnabled.postValue(true)
                        isNextBtnEnabled.postValue(true)

                        binding.walletInputLayout.endIconDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.user_check)
                    } else if (it.code >= 1500) {
                        AlifAlert.showAlert(requireContext(), message = it.message)
                        isWalletEnabled.postValue(false)
                        isNextBtnEnabled.postValue(false)
                        binding.walletInputLayout.endIconDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.user_add)
                    } else {
                        binding.walletInputLayout.error = it.message
                        isWalletEnabled.postValue(false)
                        isNextBtnEnabled.postValue(false)
                        binding.walletInputLayout.endIconDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.user_add)
                    }
                })
        } else {
            // Wallets of 12 or fewer characters after stripping count as incomplete and disable
            // the wallet path.
            binding.walletNumber.setCompoundDrawables(null, null, null, null)
            isWalletEnabled.postValue(false)
            isNextBtnEnabled.postValue(false)
            binding.walletInputLayout.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.user_add)
        }
    }


    private fun getCurrencyRates() {
        transferViewModel.getCurrencyRateByGate(
            transferCategory.type,
            ReceivementType.CARD
        ).observe(viewLifecycleOwner,
            Observer { res ->
                AlifAlert.showProgressDialog(false, requireFragmentManager())
                res?.payload?.let { item ->
                    val result = (item.currencyRate.toDouble() * 1000).toString().toFixed(2)
                    val currencyRate = currencyFormatter(result)
                    val ratioTo = "$currencyRate ${getCurrencySign(requireContext(), item.ratioTo)}"
                    val ratioFrom = "1000 ${getCurrencySign(requireContext(), item.ratioFrom)}"
                    // Shows "1000 <from sign> = <rate> <to sign>" with the "=" drawn in the
                    // Basic300 colour.
                    Utils.setTextWithSpan(
                        binding.currencyText,
                        "$ratioFrom = $ratioTo",
                        "=",
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.Basic300
                            )
                        )
                    )
                    binding.currencyText.viewVisible()
                }
            })
        // Tapping the rate row opens the currency converter screen.
        binding.rateLayout.setOnClickListener {
            goToScreenById(R.id.action_transferInternationalCardFragment_to_currencyConvertor)
        }
    }

    private fun gotoContacts() {
        // Does nothing when the fragment has no view; the contacts screen gets fromPayment = true.
        view?.let {
            val bundle = bundleOf()
            bundle.putBoolean("fromPayment", true)
            Navigation.findNavController(it).navigateSafe(
                R.id.action_transferInternationalCardFragment_to_ContactsFragment,
                bundle
            )
        }
    }

    /**
     * Runs once per view from onResume; it needs transferCategory and defaultPrefs, which
     * onViewCreated sets.
     */
    private fun initDataBinding() {
        binding.viewModel = viewModel
        binding.walletInputLayout.prefixText = ""

        // Transfers from RU to UZ have no receive-type switch or phone field and use their own
        // title.
        if (transferCategory.type == TransferCategory.TRANSFER_FROM_RU_TO_UZ.type) {
            binding.receivementTypeWrapper.viewGone()
            binding.phoneInputLayout.viewGone()
            binding.commonAppbar.title.text = getString(R.string.int_transfer_international_card_uz)

        }

        isNextBtnEnabled.observe(viewLifecycleOwner) {
            when (viewModel.receivementType.value) {
                ReceivementType.ALIFMOBI -> {
                    // The enabled state is written only when it differs from the current one.
                    if (binding.continueBtn.isEnabled != it) binding.continueBtn.isEnabled = it
                }
                ReceivementType.CARD -> {
                    // For the card path the posted value is ignored and isCardEnabled decides;
                    // that field starts as false, so it is never null.
                    binding.continueBtn.isEnabled = isCardEnabled.value!!
                }
                else -> {}
            }
        }
        // An "account" argument skips this screen and goes straight to payment with that account
        // and the "amount" argument; removing it keeps the jump from repeating when the user comes
        // back.
        arguments?.getString("account")?.let {
            navigateToPaymentSection(
                bundleOf(
                    "account" to it,
                    "amount" to arguments?.getString("amount")
                )
            )
            arguments?.remove("account")
        }
        validateFields()
        binding.continueBtn.setOnClickListener {
            navigateToPaymentSection()
        }

        when (if (isReceiveTypeApplied) "" else requireArguments().getString(
            "RECEIVETYPE",
            ""
        )) {
            "" -> {
                // No RECEIVETYPE argument, or one already applied, keeps the view model's current type; any value other
                // than the card one selects ALIFMOBI.
                setReceivementType(viewModel.receivementType.value!!)
            }
            ReceivementType.CARD.value -> {
                setReceivementType(ReceivementType.CARD)
            }
            else -> {
                setReceivementType(ReceivementType.ALIFMOBI)
            }
        }
        isReceiveTypeApplied = true

        // Switching to card restores the button from the last card check; with a valid card the
        // field is focused and the keyboard shown.
        binding.receiveToCard.setOnClickListener {
            setReceivementType(ReceivementType.CARD)
            isCardEnabled.value!!.let {
                if (it) {
                    binding.cardInputLayout.requestFocus()
                    Utils.showKeyboard(requireActivity())
                    isNextBtnEnabled.postValue(true)
                } else {
                    isNextBtnEnabled.postValue(false)
                }
            }
        }

        // Switching to wallet restores the button from the last wallet check.
        binding.receiveToMobi.setOnClickListener {
            setReceivementType(ReceivementType.ALIFMOBI)
            isWalletEnabled.value!!.let {
                if (it) {
                    isNextBtnEnabled.postValue(true)
                } else {
                    isNextBtnEnabled.postValue(false)
                }
            }
        }

        binding.walletNumber.onDrawableEndClick {
            // The account picked in contacts comes back through this entry's "account" result,
            // whose observer (setDefaultPrefixes) puts it into the wallet field while this is set.
            isWalletContactPending = true
            gotoContacts()
        }
        // Only TJ and UZ users get a dial-code prefix and phone masks; other country codes leave
        // the fields unmasked.
        val countryCode = defaultPrefs.countryCode
        if (countryCode == "TJ" || countryCode == "UZ") {
            setDefaultPrefixes(countryCode)
        }


        // Binds the card field's mask to viewModel.card and shows the text the callback passes in
        // amountSuffix.
        binding.cardNumberEdt.setMask(viewModel.card) { it ->
            binding.amountSuffix.text = it
            binding.amountSuffix.viewVisible()
        }
    }


    /**
     * Called by the continue button with an empty bundle, or from initDataBinding with account and
     * amount already in it.
     */
    private fun navigateToPaymentSection(bundle: Bundle = bundleOf()) {
        Utils.hideKeyboard(requireActivity())
        val wallet = binding.walletNumber.text.toString()
        // Sends the card as digits only, while wallet and phone keep their masked text.
        val card = binding.cardNumberEdt.text.toString().replace("\\D".toRegex(), "")
        val phone = binding.phonePayment.text.toString()
        val receiveType = viewModel.receivementType.value!!.value
        bundle.apply {
            putString("WALLET", wallet)
            putString("CARD", card)
            putString("PHONE", phone)
            putBoolean("HASCARD", requireArguments().getBoolean("HASCARD"))
            // Wallet receivers always use the wallet gate; card receivers use the gate that
            // validateBin stored, which must already be set.
            if (receiveType == ReceivementType.ALIFMOBI.value) {
                putString("GATE", Gate.WALLET.type)
            } else {
                putString("GATE", viewModel.gate.value!!)
            }
            putString("RECEIVETYPE", receiveType)
            // The countries list from this screen's own arguments is passed on unchanged.
            putParcelableArrayList(
                "countries",
                requireArguments().getParcelableArrayList<Parcelable>("countries")
            )
            putBoolean("hasCommission", viewModel.hasCommission.value!!.first)
            putString("commissionMessage", viewModel.hasCommission.value!!.second)
            putString("transferType", transferCategory.type)
            putParcelable("uiModel", transferCategory)
            putStringArray("gates", viewModel.gatesHasCommission.value)
            // multiCurrency is added only when the view model holds one.
            if (viewModel.multiCurrency != null) putParcelable("multiCurrency", viewModel.multiCurrency)
            putString("title", binding.commonAppbar.title.text.toString())
        }

        Navigation.findNavController(requireView()).navigateSafe(
            R.id.action_transferInternationalCardFragment_to_transferInternationalCardPaymentFragment,
            bundle
        )
    }

    /**
     * Progress dialog stays up until the country list arrives.
     */
    private fun setDefaultPrefixes(defCountry: String?) {
        AlifAlert.showProgressDialog(true)
        viewModel.countries.observe(viewLifecycleOwner, Observer { it ->
            AlifAlert.showProgressDialog(false)
            countries = it.payload
            // Picks the country whose code equals defCountry; first throws if no entry has that
            // code, and a null payload leaves currentCountry null.
            currentCountry =
                defCountry?.let { defCountry ->
                    it.payload?.first { it.code == defCountry }
                }
            currentCountry?.let { item ->
                format = item.format
                // Prefills the wallet only when it is empty, e.g. dial_code 992 gives "+992", so a
                // value already typed is kept.
                if (viewModel.wallet.value.isNullOrEmpty()) {
                    viewModel.wallet.postValue("+${item.dial_code}")
                }

                walletMaskWatcher?.let { binding.walletNumber.removeTextChangedListener(it) }
                phoneMaskWatcher?.let { binding.phonePayment.removeTextChangedListener(it) }
                val walletWatcher = MaskTextWatcher(
                    binding.walletNumber,
                    item.format
                )
                val phoneWatcher = MaskTextWatcher(
                    binding.phonePayment,
                    item.format
                )
                walletMaskWatcher = walletWatcher
                phoneMaskWatcher = phoneWatcher
                binding.walletNumber.addTextChangedListener(walletWatcher)
                binding.phonePayment.addTextChangedListener(phoneWatcher)

                // The phone field is always reset to the dial code, unlike the wallet.
                viewModel.phone.postValue("+${item.dial_code}")
                // Matches the focused size used by the phone focus listener in validateFields.
                binding.phonePayment.setTextSize(18f)

            }
            // Fills the phone field with an "account" result that another screen returns through
            // this entry's saved state; one picked for the wallet fills the wallet field instead.
            Navigation.findNavController(requireView()).currentBackStackEntry?.savedStateHandle?.getLiveData<String>("account")
                ?.observe(viewLifecycleOwner, Observer {
                    if (isWalletContactPending) {
                        isWalletContactPending = false
                        binding.walletNumber.setText(it)
                        binding.walletNumber.focus()
                        Utils.showKeyboard(requireActivity())
                        // Puts the cursor after the picked account text.
                        binding.walletNumber.setSelection(it.length)
                        return@Observer
                    }
                    binding.phonePayment.setText(it)
                    binding.phonePayment.focus()
                    Utils.showKeyboard(requireActivity())
                    binding.phonePayment.setSelection(it.length)
                })
        })

    }


    /**
     * Uses value rather than postValue so the check below and later reads see the new type at
     * once.
     */
    private fun setReceivementType(status: ReceivementType) {
        viewModel.receivementType.value = status
        if (viewModel.receivementType.value == ReceivementType.ALIFMOBI) {
            // Wallet mode: right segment highlighted, wallet input shown, card input hidden, and
            // the wallet field refilled from the view model.
            showCurrentRate(rateToWallet)
            binding.receiveToMobi.setBackgroundResource(R.drawable.right_curved_colored_bg)
            binding.receiveToCard.setBackgroundResource(R.drawable.left_curved_default_bg)
            binding.walletWrapper.viewVisible()
            binding.toMobiTxtBold.viewVisible()
            binding.toMobiTxt.viewGone()
            binding.toCardTxtBold.viewGone()
            binding.toCardTxt.viewVisible()
            binding.cardWrapper.viewGone()

            binding.walletNumber.setText(viewModel.wallet.value)
            binding.walletNumber.focus()
            Utils.showKeyboard(requireActivity())


        } else {
            // Card mode: left segment highlighted, card input shown and focused, wallet input
            // hidden.
            showCurrentRate(rateToKm)
            binding.receiveToCard.setBackgroundResource(R.drawable.left_curved_colored_bg)
            binding.receiveToMobi.setBackgroundResource(R.drawable.right_curved_default_bg)
            binding.walletWrapper.viewGone()
            binding.toMobiTxtBold.viewGone()
            binding.toMobiTxt.viewVisible()
            binding.toCardTxtBold.viewVisible()
            binding.toCardTxt.viewGone()
            binding.cardWrapper.viewVisible()
            binding.cardNumberEdt.requestFocus()
            Utils.showKeyboard(requireActivity())
        }
    }


    /**
     * "error" hides the holder block, an empty name shows only the "card number is correct" label,
     * and any other text is shown as the owner's name.
     */
    private fun showCardHolderName(cardHolderName: String) {
        when {
            cardHolderName == "error" -> {
                binding.cardHolder.viewGone()
            }
            else -> {
                binding.cardHolder.viewVisible()
                if (cardHolderName.isEmpty()) {
                    binding.cardHolderLabel.text = getString(R.string.card_number_is_correct)
                    binding.cardHolderName.viewGone()
                } else {
                    binding.cardHolderName.viewVisible()
                    binding.cardHolderLabel.text = getString(R.string.card_owner)
                    binding.cardHolderName.text = cardHolderName
                }
            }
        }
    }

    private fun showCurrentRate(rate: String) {
        if (rate.isNotEmpty()) {
            // E.g. rate "0.5" gives 500.0 before formatting, shown after a fixed "1 000 руб. ="
            // label.
            val result = (rate.toDouble() * 1000).toString().toFixed(2)
            val currencyRate = currencyFormatter(result)
            binding.currencyText.text = "1 000 руб. = $currencyRate"
            binding.currencyText.viewVisible()
        }
    }

    /**
     * Stores the gate that navigateToPaymentSection later sends for the card path.
     */
    private fun validateBin(it: CheckCardBinModel) {
        isCardEnabled.postValue(true)
        isNextBtnEnabled.postValue(true)
        viewModel.gate.postValue(it.payload?.gate)


        // A missing holder name becomes empty, which shows the "number is correct" label instead
        // of a name.
        val cardHolderName = it.payload?.cardHolderName ?: ""
        showCardHolderName(cardHolderName)
    }

    /**
     * Disables the card path, shows the message under the field and hides the holder block.
     */
    private fun invalidateBin(message: String) {
        isCardEnabled.postValue(false)
        isNextBtnEnabled.postValue(false)
        binding.cardInputLayout.error = message
        showCardHolderName("error")
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun validateFields() {
        // Shared by the wallet and card fields; branches on the focused view
        val focusListener =
            View.OnFocusChangeListener { view, hasFocus ->
                when (view.id) {
                    binding.walletNumber.id -> {
                        if (!hasFocus) {
                            // With no country code, or "other", leaving the wallet field marks it
                            // valid with no format check.
                            val countryCode = defaultPrefs.countryCode
                            if (!countryCode.isNullOrEmpty() && countryCode.lowercase() != "other") {
                                if (binding.walletNumber.text.isEmpty()) {
                                    if (viewModel.receivementType.value == ReceivementType.ALIFMOBI)
                                        binding.walletInputLayout.error =
                                            getString(R.string.error_empty)
                                } else if (viewModel.wallet.value?.length != format.length && viewModel.receivementType.value == ReceivementType.ALIFMOBI) {
                                    binding.walletInputLayout.error =
                                        getString(R.string.error_fill_correctly)
                                }
                            } else {
                                isWalletEnabled.postValue(true)
                                isNextBtnEnabled.postValue(true)
                            }
                        }
                    }
                    binding.cardNumberEdt.id -> {
                        if (hasFocus) {
                            binding.amountSuffix.viewVisible()
                            val number =
                                "\\s".toRegex().replace(binding.cardNumberEdt.text.toString(), "")
                            // If the field holds only the mask placeholder (spaces ignored) when
                            // focused, the card value is cleared so typing starts empty.
                            val stub = "\\s".toRegex().replace(cardMask, "")
                            if (number == stub)
                                viewModel.card.postValue("")
                        } else {
                            binding.cardNumberEdt.text.let {
                                if (it.isNullOrEmpty())
                                    // amountSuffix is hidden only when the card field loses focus
                                    // while empty.
                                    binding.amountSuffix.viewInvisible()
                            }
                        }

                    }
                }
            }
        binding.walletNumber.onFocusChangeListener = focusListener

        binding.phonePayment.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                when (!hasFocus) {
                    true -> {
                        if (binding.phonePayment.text.isNullOrEmpty())
                            binding.phonePayment.setTextSize(14f)
                    }
                    else -> {
                        binding.phonePayment.setTextSize(18f)
                    }
                }
            }

        binding.cardNumberEdt.onFocusChangeListener = focusListener

        binding.cardNumberEdt.setOnKeyListener { v, keyCode, event ->
            isClearing = keyCode == KeyEvent.KEYCODE_DEL
            return@setOnKeyListener false
        }

        // One job is shared by the card and wallet observers, so a change in either cancels the
        // other's pending check.
        var searchJob: Job? = null
        viewModel.card.observe(viewLifecycleOwner) {
            isClearing = false
            searchJob?.cancel()
            searchJob = lifecycleScope.launch(Dispatchers.Main) {
                if (!isClearing)
                    // When not clearing, the full card check runs; while clearing, a non-empty
                    // value just re-enables the card without a new lookup.
                    checkCardBin(viewModel.card.value!!)
                else if (it.isNotEmpty())
                    isCardEnabled.postValue(true)
            }
            // Any new card value removes the previous error at once, before the new check
            // finishes.
            binding.cardInputLayout.error = null
        }

        viewModel.wallet.observe(viewLifecycleOwner, Observer {
            isClearing = false
            searchJob?.cancel()
            searchJob = lifecycleScope.launch(Dispatchers.Main) {
                if (!isClearing) {
                    checkWallet()
                } else if (!it.isNullOrEmpty()) {
                    isWalletEnabled.postValue(true)
                    isNextBtnEnabled.postValue(true)
                }
            }
            binding.walletInputLayout.error = null
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment itself, not its view lifecycle, is the binding's lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume of each view only, so what initDataBinding sets up is not set
        // up again each time the screen returns to the foreground.
        if (!isViewBound) {
            isViewBound = true
            initDataBinding()
        }
    }

    /**
     * Sets defaultPrefs and transferCategory, which initDataBinding needs, and clears isViewBound
     * so the next onResume wires the new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        isViewBound = false

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)

        // A "title" argument replaces the default international-card title.
        val title = arguments?.getString("title") ?: ""
        if (title.isNotEmpty())
            binding.commonAppbar.title.text = requireArguments().getString("title")
        else {
            (activity as AppCompatActivity).supportActionBar
            binding.commonAppbar.title.text = getString(R.string.int_transfer_international_card)
        }

        // The argument is required; a missing or differently typed value throws here.
        transferCategory =
            requireArguments().getParcelable<Parcelable>("transferCategory") as UiTransferCategoryModel



        isTransferToInternationalCard =
            transferCategory.type == "transferToTcb"
        getCurrencyRates()

        // For outgoing transfers while the settings country is TJ, the whole layout block is
        // hidden.
        if (transferCategory.type == TransferCategory.TRANSFERFROM.type && SettingsHelper.countryCode == CountryCode.TJ.name)
            binding.layout.viewGone()
    }

    companion object
}
