/*
 * Collects a bank card's number, expiry, CVC and holder name, and sends them through
 * AddCardViewModel to link the card to the wallet. initDataBinding, run from onViewCreated, wires
 * masks, text watchers, NFC scanning and fragment result listeners, and the button click fills the
 * shared cardParams before addCard sends it. addCard branches on the response code: success leads
 * to showSuccessAlert, 201 opens an SMS dialog whose callbacks resend cardParams with an OTP
 * (addCardConfirm) or without one (sendSmsAgain), and 1574 offers MyID, whose result code is
 * checked before addCard runs again. onStop caches the typed values in Utils, initDataBinding
 * restores them and onDestroy clears them. For the UZ country code the layout is rearranged and
 * the holder field takes a name of up to 30 characters.
 */
package tj.alif.mobi.card

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.card.scanner.NfcScannerBottomSheet
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.common.extensions.findNavControllerSafe
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.addCardOnEnter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.AddCardFragmentBinding
import tj.alif.mobi.feature.uz.myid.presentation.ui.dialogs.MyIdBottomSheetDialog
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.nfc.models.Card
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class AddCardFragment : Hilt_AddCardFragment() {
    /**
     * Set only when addCard gets 201; addCardConfirm and sendSmsAgain reach it through safe calls,
     * so they leave the dialog alone if it was never shown.
     */
    private var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Lets initDataBinding add its TextWatchers only once per fragment instance, because the views
     * outlive a view recreation and addTextChangedListener stacks listeners.
     */
    private var textWatchersAdded = false
    /**
     * Inflated once per fragment instance, not once per view, so onCreateView returns the same
     * views after recreation and listeners set earlier are still attached.
     */
    private val binding by lazy {
        AddCardFragmentBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<AddCardViewModel>()
    /**
     * Request body shared by addCard, addCardConfirm and sendSmsAgain; the click fills the card
     * fields once, and the OTP methods change only "otp" and "otpRequired", so each retry resends
     * the same card data.
     */
    private val cardParams = JSONObject()
    /**
     * Assigned in initDataBinding; the scanner click and setCardData use it, so neither may run
     * before that.
     */
    private lateinit var nfcScannerBottomSheet: NfcScannerBottomSheet

    /**
     * Read only from addCard's observer on the main thread; requireContext needs the fragment
     * attached when it is first read.
     */
    private val preferenceHelper: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        PreferenceHelper.defaultPreference(requireContext())
    }

    /**
     * Called by the SMS dialog with the entered code. On 200 it dismisses the dialog and shows
     * success; on any other code with a message the dialog shows that message as a wrong OTP; with
     * no message only the progress dialog is hidden.
     */
    fun addCardConfirm(otp: String) {
        cardParams.put("otp", otp)
        cardParams.put("otpRequired", true)
        AlifAlert.showProgressDialog(requireContext())
        // Each call registers a new observer on the LiveData that addCard returns.
        viewModel.addCard(cardParams).observe(viewLifecycleOwner) {
            AlifAlert.hideProgressDialog()
            if (it.code == 200) {
                smsDialog?.dismiss()
                showSuccessAlert()
            } else if (it.message.isNullOrEmpty().not()) {
                smsDialog?.wrongOtp(it.message)
            }
        }
    }

    /**
     * Used only for UZ, after textInputLayout4 is hidden: it chains textInputLayout5 under the
     * scanner, textInputLayout3 under that and the button last, each with Utils.pxToDp(24) as
     * margin, so the hidden field leaves no gap.
     */
    private fun changeConstraint() {
        binding.mainConstraint.run {
            val set = ConstraintSet()
            set.clone(this)

            set.connect(
                binding.textInputLayout5.id, ConstraintSet.TOP,
                binding.cardScanner.id, ConstraintSet.BOTTOM, Utils.pxToDp(24)
            )

            set.connect(
                binding.textInputLayout3.id, ConstraintSet.TOP,
                binding.textInputLayout5.id, ConstraintSet.BOTTOM, Utils.pxToDp(24)
            )

            set.connect(
                binding.addCardButton.id, ConstraintSet.TOP,
                binding.textInputLayout3.id, ConstraintSet.BOTTOM, Utils.pxToDp(24)
            )

            // The cloned set changes nothing until it is applied back to the layout.
            set.applyTo(this)
        }
    }

    private fun checkCard() {
        // Strips the mask's spaces, so "8600 1234 5678 9012" becomes "8600123456789012".
        val pan = binding.cardNumber.text.toString().replace(" ", "")
        viewModel.checkCard(pan)
        binding.loadingProgressBar.viewVisible()
        // Dropping older observers first keeps repeated focus changes from stacking handlers on
        // the same LiveData.
        viewModel.checkCardResult.removeObservers(viewLifecycleOwner)
        viewModel.checkCardResult.observe(viewLifecycleOwner) {
            binding.loadingProgressBar.viewGone()
            if (it?.code == 200) {
                // Only a 200 response fills cardHolder, with the issuing bank or "" when the
                // payload has none; on failure the field keeps its text.
                binding.cardHolder.setText(it.payload?.issuingBank ?: "")
            }
        }
    }

    private fun initDataBinding() {
        binding.setViewModel(viewModel)
        // True only on the first call for this instance; listeners set with setOn... replace
        // earlier ones, so only the addTextChangedListener calls are guarded by it.
        val addWatchers = !textWatchersAdded
        textWatchersAdded = true
        val pan = arguments?.getString("cardNumber")
        // A 16-character number in the arguments lets the button be enabled even when the typed
        // text is shorter than 19.
        val cardLength = pan?.length ?: 0
        if (addWatchers) binding.cardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 19 is the masked length: 16 digits plus the 3 spaces of "#### #### #### ####".
                if (s.toString().length >= 19) {
                    binding.cardExpiration.requestFocus()
                }
                // The button needs a complete number and an expiry of 5 characters, the masked
                // "MM/YY".
                binding.addCardButton.isEnabled = (s.toString().length >= 19 || cardLength == 16) && (binding.cardExpiration.text?.length == 5)
            }
        })
        // A number passed in the arguments fills the field and moves focus on to the expiry.
        if (pan != null) {
            binding.cardNumber.setText(pan)
            binding.cardExpiration.requestFocus()
        }
        // The sheet reports a scanned card back through setCardData.
        nfcScannerBottomSheet = NfcScannerBottomSheet(this::setCardData)

        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            binding.textInputLayout4.visibility = View.GONE
            binding.textInputLayout3.hint = getString(R.string.add_card_name_hint)
            binding.cvvHelpImg.visibility = View.GONE
            binding.addCardButton.text = getString(R.string.int_transfer_link_card)
            changeConstraint()
            // Caps the holder name at 30 characters, the same limit the counter text shows.
            val pressedFilledFontColor = 30
            binding.counter.visibility = View.VISIBLE
            binding.cardHolder.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            binding.cardHolder.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pressedFilledFontColor))
            if (addWatchers) binding.cardHolder.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.counter.text = "${s?.length}/30"
                }
            })
            // Every time the expiry gains focus, checkCard looks up whatever number is typed at
            // that moment.
            binding.cardExpiration.setOnFocusChangeListener { view, b ->
                if (view.hasFocus()) {
                    checkCard()
                }
            }
        }
        binding.cvvHelpImg.setOnClickListener {
            AlifAlert.onCvvHelpDialog(requireActivity())
        }
        binding.cardScanner.setOnClickListener {
            nfcScannerBottomSheet.show(childFragmentManager, "TAG")
        }
        if (addWatchers) binding.cardExpiration.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A full "MM/YY" expiry moves focus on to the holder field.
                if (s.toString().length == 5) {
                    binding.cardHolder.requestFocus()
                }
                binding.addCardButton.isEnabled =
                    (binding.cardNumber.text.toString().length >= 19 || cardLength == 16) && s.toString().length == 5
            }
        })
        // A number returned by another screen under "cardNumber" replaces the field's text.
        setFragmentResultListener("cardNumber") { _: String, bundle: Bundle ->
            val cardNumber = bundle.getString("cardNumber")
            binding.cardNumber.setText(cardNumber)
            setCursorPosition(binding.cardNumber, binding.cardNumber.text.toString())
        }
        // A code returned under "ResultCode" is sent for identification; on 200 addCard resends
        // the cardParams already stored, otherwise the message is shown in an alert.
        setFragmentResultListener("ResultCode") { _: String, bundle: Bundle ->
            val resultCode = bundle.getString("code")
            val params = JSONObject()
            params.put("code", resultCode)
            viewModel.identification(params).observe(viewLifecycleOwner) { model ->
                if (model.code == 200) {
                    AlifAlert.showProgressDialog(
                        true, parentFragmentManager, description = getString(R.string.loading_txt)
                    )
                    addCard()
                } else {
                    AlifAlert.showAlert(
                        requireContext(), message = model.message
                    )
                }
            }
        }
        getMyIdError()
        binding.addCardButton.setOnClickListener {
            val cardNumber = binding.cardNumber.text.toString().replace(" ", "")
            // Removes the mask's slash, so "12/26" becomes "1226" and later splits into month "12"
            // and year "26".
            val cardExpiration = binding.cardExpiration.text.toString().replace("/", "")
            val cardCvc = binding.cardCvc.text

            // Only one error is shown at a time: the expiry error appears only when the number
            // already has 16 digits.
            if (cardNumber.length != 16) {
                binding.cardNumber.error = resources.getString(R.string.cards_error_data)
            } else if (cardExpiration.length != 4) {
                binding.cardExpiration.error = resources.getString(R.string.cards_error_exp)
            }

            // Nothing is sent unless both lengths are valid; "otp" is emptied so this counts as a
            // first request.
            if (cardNumber.length == 16 && cardExpiration.length == 4) {
                AlifAlert.showProgressDialog(
                    true, parentFragmentManager, description = getString(R.string.loading_txt)
                )
                val cardExpMonth = cardExpiration.substring(0, 2)
                val cardExpYear = cardExpiration.substring(2, 4)
                val prefs = PreferenceHelper.defaultPreference(requireContext())
                cardParams.put("cardExpMonth", cardExpMonth)
                cardParams.put("cardExpYear", cardExpYear)
                cardParams.put("cardNumber", cardNumber)
                cardParams.put("cvv2", cardCvc)
                cardParams.put("holderName", binding.cardHolder.text)
                cardParams.put("holderPhone", prefs.walletNumber)
                cardParams.put("otp", "")
                addCard()
            }
        }
        // The NFC scanner button is shown only for UZS wallets.
        if (Currency.UZS.code == SettingsHelper.walletCurrency)
            binding.cardScanner.viewVisible()

        // Inserts "/" as the expiry is typed, giving the "##/##" form the watchers above check
        // for.
        if (addWatchers) binding.cardExpiration.addTextChangedListener(
            MaskTextWatcher(
                binding.cardExpiration, "##/##"
            )
        )

        if (addWatchers) binding.cardNumber.addTextChangedListener(
            MaskTextWatcher(
                binding.cardNumber, "#### #### #### ####"
            )
        )

        // Focus and keyboard go to the number only when it is empty, so a prefilled number keeps
        // focus on the expiry.
        if (binding.cardNumber.text.isNullOrEmpty()) {
            binding.cardNumber.requestFocus()
            binding.cardNumber.showKeyboard()
        }

        // Restores the values cached in onStop; onDestroy clears them, so only this fragment's own
        // view gets them back. cashedExpCvc has the form "<expiry digits>/<cvc>", so "1226/123"
        // splits into "1226" and "123". The PAN is restored only when this cache is non-empty.
        if (Utils.cashedExpCvc.isNotEmpty()) {
            val expCvv = Utils.cashedExpCvc.split("/")
            binding.cardExpiration.setText(expCvv[0])
            binding.cardCvc.setText(expCvv[1])

            if (Utils.cashedPan.isNotEmpty()) {
                binding.cardNumber.setText(Utils.cashedPan)
            }
        }
    }

    /**
     * Resends without an OTP and removes "otpRequired", so the body matches the first request
     * again; a 201 reply clears the dialog's input and restarts its resend counter, any other
     * reply is shown in an alert.
     */
    fun sendSmsAgain() {
        cardParams.put("otp", "")
        cardParams.remove("otpRequired")
        AlifAlert.showProgressDialog(requireContext())
        viewModel.addCard(cardParams).observe(viewLifecycleOwner) { responseModel ->
            AlifAlert.hideProgressDialog()
            if (responseModel.code == 201) {
                smsDialog?.resetOtp()
                smsDialog?.sendOtpAgainCounter()
            } else {
                AlifAlert.showAlert(
                    requireContext(), message = responseModel.message
                )
            }
        }
    }

    /**
     * Clears the number, expiry and CVC fields, tracks the link event and shows the success dialog
     * before leaving the screen.
     */
    private fun showSuccessAlert() {
        binding.cardNumber.setText("")
        binding.cardExpiration.setText("")
        binding.cardCvc.setText("")
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CARD_LINKED)
        AlifAlert.showProgressDialog(
            true,
            parentFragmentManager,
            ProcessDialogType.SUCCESS,
            getString(R.string.cards_linked_successfully)
        )

        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val payload = savedStateHandle?.get<MiniAppPayload>("miniAppPayload")

        // A mini app payload on the current back stack entry is opened only when
        // Utils.myIdTryCount is 0; otherwise the screen is closed with a back press.
        if (payload != null && Utils.myIdTryCount == 0) {
            findNavController().navigateSafe(
                actionId = R.id.action_homeFragment_to_miniAppDialogFragment,
                bundle = bundleOf("miniAppPayload" to payload)
            )
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Sends cardParams as they stand, so the button click or an earlier call must have filled
     * them.
     */
    fun addCard() {
        viewModel.addCard(cardParams).observe(viewLifecycleOwner) {
            // Hides the progress dialog that the caller showed before this request.
            AlifAlert.showProgressDialog(false)
            if (it.code == 200) {
                // After a successful link the addCardOnEnter preference is turned off.
                preferenceHelper.addCardOnEnter = false
                showSuccessAlert()
            } else if (it.code == 201) {
                // An OTP confirmation is required to finish linking the card
                smsDialog = SMSCodeDialogFragment.newInstance(
                    it.message, true, SettingsHelper.countryCode == CountryCode.UZ.name,
                    {
                        addCardConfirm(it)
                    },
                    {
                        sendSmsAgain()
                    }
                )

                smsDialog?.show(
                    parentFragmentManager,
                    "smsDialog"
                )
            } else if (it.code == 1574) {
                // MyID identification has to be passed before the card can be linked
                val bottomSheet = MyIdBottomSheetDialog().apply {
                    setOnConfirmListener {
                        goToScreenById(R.id.action_global_MyIdFragment)
                    }
                    setData(R.string.myid_info_add_card)
                }

                bottomSheet.show(
                    childFragmentManager, "MyIdBottomSheetDialog"
                )
            } else if (it.message.isNullOrEmpty().not()) {
                MixPanelHelper.sendSingleEvent(
                    MixPanelEvents.LINKED_CARD_ERROR.value, "error attaching card"
                )
                AlifAlert.showAlert(
                    requireContext(), message = it.message
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated views, the same ones on every call.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, and a HomeActivity for the status bar call below,
        // or the casts throw.
        val activity: AppCompatActivity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            // Marks "isAddCard" on the previous back stack entry before navigating up, as onStop
            // also does.
            findNavControllerSafe()?.previousBackStackEntry?.savedStateHandle?.set(
                "isAddCard", true
            )
            Navigation.findNavController(it).navigateUp()
        }
        binding.commonAppbar.collapseToolbar.title = getString(R.string.int_transfer_link_card)
        initDataBinding()
        (activity as HomeActivity).statusBarVisibility(false)
    }

    /**
     * Shows the action bar again, flags the previous entry and caches what was typed so the next
     * view of this fragment can restore it.
     */
    override fun onStop() {
        super.onStop()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.show()
        Utils.cashedPan = binding.cardNumber.text.toString()
        val saveArgs = findNavControllerSafe()
        if (saveArgs != null) {
            saveArgs.previousBackStackEntry?.savedStateHandle?.set(
                "isAddCard", true
            )
        }

        // Caches the expiry digits and CVC together, for example "12/26" and "123" give
        // "1226/123".
        Utils.cashedExpCvc = binding.cardExpiration.text.toString().replace("/", "") + "/" + binding.cardCvc.text
    }

    override fun onDestroy() {
        super.onDestroy()
        // The card's data is kept no longer than this fragment, so a later card form starts empty.
        Utils.cashedPan = ""
        Utils.cashedExpCvc = ""
    }

    /**
     * Dismisses the scanner sheet at once and fills number and expiry 200 ms later; lifecycleScope
     * cancels the pending fill if the fragment is destroyed first.
     */
    fun setCardData(card: Card) {
        lifecycleScope.launch {
            delay(200)
            binding.apply {
                cardNumber.setText(card.pan)
                cardExpiration.setText(card.expireDate)
            }
        }
        nfcScannerBottomSheet.dismiss()
    }

}
