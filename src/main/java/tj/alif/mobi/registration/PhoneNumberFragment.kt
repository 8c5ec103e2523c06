/*
 * Runs the phone-number screen used both to request a sign-in SMS and to unblock a device. On view
 * creation it loads the country list, picks the stored or chosen country, attaches that country's
 * input mask, may prefill a saved number and then offers the Google Play services phone-number
 * hint picker. The send button is enabled only when the typed digits fully match the country's
 * regex and the agreement box is checked. Pressing it either requests an auth SMS and navigates by
 * the response code, or starts unblocking. Unblocking reuses one JSON parameter object across its
 * phone, OTP and identification-code requests, so each step adds or removes keys before calling
 * unblockDevice.
 */
package tj.alif.mobi.registration

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.HintRequest
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.MaskTextWatcher
import tj.alif.mobi.common.extensions.finishAppOnDoubleBackPressed
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.getNavigationResult
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.SignUpFragmentBinding
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible
import java.net.HttpURLConnection

@AndroidEntryPoint(Fragment::class)
class PhoneNumberFragment : Hilt_PhoneNumberFragment() {

    /**
     * Bound to the layout in initDataBinding; its phoneNumber LiveData holds the number as typed,
     * without the dial code.
     */
    internal val viewModel: PhoneNumberViewModel by viewModels()

    lateinit var allCountries: List<CountryCodesPayload>

    /**
     * Stays null until a loaded country matches the stored, picked or hinted code. Its regex gates
     * the send button, and its dial code prefixes every number sent.
     */
    var currentCountry: CountryCodesPayload? = null

    /**
     * Kept so that a successful identification result can dismiss the SMS dialog.
     */
    var smsDialog: SMSCodeDialogFragment? = null
    /**
     * Holds "phone", "otp" and "identificationCode" across successive unblockDevice calls, so the
     * order of puts and removes decides what each request carries.
     */
    private val unBlockingParams = JSONObject()

    lateinit var defaultPrefs: SharedPreferences
    /**
     * Inflated once per fragment instance and handed out by onCreateView.
     */
    private val binding by lazy {
        SignUpFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Kept so the previous mask can be detached before a new one is attached; otherwise two
     * watchers would both reformat the field.
     */
    private var phoneNumberWatcher: MaskTextWatcher? = null

    /**
     * Registered as a field initializer because activity-result callbacks must be registered
     * before the fragment is created. It handles the hint picker's answer.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.let { credential ->
                    var value = credential.id
                    // Only an international number is matched to a country; any other hint goes
                    // into the field unchanged.
                    if (value.contains("+")) {
                        var dialCode = ""
                        for (payload in allCountries) {
                            if (value.startsWith(payload.dial_code)) {
                                // Removes the dial code so the remaining digits can be tested
                                // against that country's regex.
                                val countryCodeRegex = value.replace(payload.dial_code, "")
                                val phone: Regex = payload.regex.toRegex()
                                if (countryCodeRegex.matches(phone)) {
                                    currentCountry = payload
                                    dialCode = payload.dial_code
                                    // The first country in list order whose dial code prefixes the
                                    // hint and whose regex matches the rest wins.
                                    break
                                }
                            }
                        }
                        // When no country matched, this block runs with the country already
                        // selected and dialCode left empty.
                        currentCountry?.let { country ->
                            phoneNumberWatcher?.let { binding.phoneNumber.removeTextChangedListener(it) }
                            binding.txtCountry.setText(
                                Utils.countryCodeToFlagEmoji(country.code).plus(
                                    currentCountry?.dial_code
                                )
                            )
                            phoneNumberWatcher = MaskTextWatcher(
                                binding.phoneNumber,
                                country.format.substringAfter(" ")
                            )
                            binding.phoneNumber.addTextChangedListener(phoneNumberWatcher)
                            // Persisted so the next getCountries selects this country again.
                            defaultPrefs.countryCode = currentCountry!!.code
                            value = value.replace(dialCode, "")
                        }
                    }
                    // Set after the new watcher is attached, so the mask formats the hinted
                    // digits; the next line moves the cursor to the end.
                    binding.phoneNumber.setText(value)
                    binding.phoneNumber.setSelection(binding.phoneNumber.text.toString().length)
                }
            } else {
                // no phone number hints available
                if (it.resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
                    binding.phoneNumber.requestFocus()
                    Utils.showKeyboard(requireActivity())
                }
            }
        }

    /**
     * Chooses between unblocking and auth on send, and selects which texts showText displays. It
     * is read from the arguments and cleared after a successful unblock.
     */
    var isFromBlocking = false

    /**
     * On an emulator this shows an alert, enables the button and replaces its click listener with
     * one that only repeats the alert. The button is enabled so the tap can reach that listener.
     */
    private fun checkEmulator() {
        if (Utils.isEmulator) {
            AlifAlert.showAlert(requireContext(), message = getString(R.string.emulator_error))
            binding.sendOtpButton.isEnabled = true
            binding.sendOtpButton.setOnClickListener {
                AlifAlert.showAlert(requireContext(), message = getString(R.string.emulator_error))
            }
        }
    }

    /**
     * Waits for the identification code returned under "ResultCode". It stores the code and drops
     * any OTP, so the next unblockDevice request carries the phone and identification code
     * instead.
     */
    private fun checkFragmentResults() {
        setFragmentResultListener("ResultCode") { _, bundle ->
            val code = bundle.getString("code")
            val fromSimPush = bundle.getBoolean("fromSimPush", false)
            unBlockingParams.put("identificationCode", code)
            unBlockingParams.remove("otp")
            // A result from the SIM-push flow only stores the code and sends no request.
            if (fromSimPush) {
                return@setFragmentResultListener
            }
            val observable = viewModel.unblockDevice(unBlockingParams)
            observable.observe(viewLifecycleOwner) {
                if (it.code == HttpURLConnection.HTTP_OK) {
                    viewModel.uploadIdentificationPicture()
                    defaultPrefs.walletNumber = viewModel.phoneNumber.value
                    // Cleared in the arguments as well as the field, because initDataBinding
                    // rereads the argument whenever the view is recreated.
                    arguments?.remove("isFromBlocking")
                    isFromBlocking = false
                    smsDialog?.dismiss()
                    Popups.getMyIdDialog()?.dismiss()
                    // Restores the registration texts now that blocking mode is off.
                    showText()
                    MyIdSuccessDialog().show(parentFragmentManager, "myIdSuccessDialog")
                } else {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        }
        getMyIdError()
    }

    /**
     * Called from the SMS dialog's confirm action. It adds the OTP to the parameters that
     * sendUnblockingSms already filled with the phone.
     */
    internal fun confirmUnblockingSms(otp: String) {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        unBlockingParams.put("otp", otp)
        val observe = viewModel.unblockDevice(unBlockingParams)
        observe.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            // Code 1574 sends the user to identification; any other code shows the server message.
            if (it.code == 1574) {
                showMyId()
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

    /**
     * Loads the countries, selects the stored country, installs its mask and label, and fills in a
     * known number. It then calls showHint after every successful load, even when no country
     * matched.
     */
    private fun getCountries() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.getCountries().observe(viewLifecycleOwner, {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            // allCountries is assigned only here. Reading it before the first successful load
            // throws, for example in the hint result; the country picker click checks it first.
            if (it.code == HttpURLConnection.HTTP_OK && it.payload != null) {
                allCountries = it.payload!!

                // Null when the stored code is not in the list; the mask, prefill and emulator
                // check below are then skipped.
                currentCountry =
                    allCountries.firstOrNull { country ->
                        country.code == defaultPrefs.countryCode
                    }
                // The country picker returns its choice under "country_code". This callback sets
                // currentCountry to that code, or to null if the code is not in the list.
                getNavigationResult<String>("country_code")?.observe(
                    viewLifecycleOwner
                ) { doCode ->
                    currentCountry =
                        allCountries.firstOrNull { country -> country.code == doCode }
                }
                // Detached even when no country matched, so a stale mask never stays on the field.
                phoneNumberWatcher?.let { binding.phoneNumber.removeTextChangedListener(it) }
                currentCountry?.let { country ->

                    phoneNumberWatcher =
                        MaskTextWatcher(
                            binding.phoneNumber,
                            country.format.substringAfter(" ")
                        )
                    binding.txtCountry.setText(
                        Utils.countryCodeToFlagEmoji(country.code).plus(
                            country.dial_code
                        )
                    )
                    binding.phoneNumber.addTextChangedListener(phoneNumberWatcher)

                    // Strips the dial code from the saved wallet number. It then writes the result
                    // both to the field and, asynchronously through postValue, to the view model.
                    fun fillWallet() {
                        binding.phoneNumber.setText(
                            defaultPrefs.walletNumber!!.replace(
                                country.dial_code,
                                ""
                            )
                        )
                        viewModel.phoneNumber.postValue(
                            defaultPrefs.walletNumber!!.replace(
                                country.dial_code,
                                ""
                            )
                        )
                    }
                    // A saved number that starts with "+" and this country's dial code is
                    // restored. Otherwise a number already held by the view model is kept, and
                    // failing that the field is cleared.
                    if (defaultPrefs.walletNumber!!
                            .startsWith("+".plus(country.dial_code)) && defaultPrefs.walletNumber!!.isNotEmpty()
                    ) {
                        fillWallet()
                    } else {
                        if (viewModel.phoneNumber.value.isNullOrEmpty()) {
                            binding.phoneNumber.setText("")
                        } else {
                            fillWallet()
                        }
                    }
                    checkEmulator()
                }
                showHint()
            } else {
                AlifAlert.showAlert(requireContext(), "", it.desc)
            }
        })
    }

    /**
     * Turns the SIM-push status LiveData into a callback, which fires on each emission while the
     * view is alive.
     */
    private fun getSimPushStatus(hheUri: String, status: (Boolean) -> Unit) {
        viewModel.checkSimPushStatus(hheUri).observe(viewLifecycleOwner, {
            status(it)
        })
    }

    /**
     * Must run from onViewCreated because its observers use viewLifecycleOwner.
     */
    private fun initDataBinding() {

        // Assigned first because the country load and every click handler below read these
        // preferences.
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        binding.setViewModel(viewModel)

        isFromBlocking = arguments?.getBoolean("isFromBlocking") ?: false

        // Keeps the keyboard from covering an alert that is already showing.
        if (AlifAlert.alertDialog != null && AlifAlert.alertDialog!!.isShowing) {
            Utils.hideKeyboard(requireActivity())
        }

        // Re-checks the send button on each number change once a country is known; a blank value
        // leaves the button as it was.
        viewModel.phoneNumber.observe(viewLifecycleOwner, { v ->
            if (!v.isNullOrBlank() && currentCountry != null) {
                setNextBtnVisibility(currentCountry?.regex!!.toRegex())
            }
        })

        // Order matters: the countries load first, and showText last sets the texts for the
        // current isFromBlocking.
        getCountries()
        makeLinkClickable()
        checkFragmentResults()
        showText()

        binding.txtCountry.setOnClickListener {
            // The picker needs the full list, so taps are ignored until the first successful load.
            if (!::allCountries.isInitialized)
                return@setOnClickListener
            val bundle = bundleOf()
            bundle.putString("type", "countryCodes")
            bundle.putString("default_countryCode", currentCountry?.code)
            bundle.putParcelableArrayList("countries", ArrayList(allCountries))
            bundle.putBoolean("isSearchable", true)

            it.findNavController().navigateSafe(
                R.id.action_phoneNumberFragment_to_signUpCountriesFragment,
                bundle
            )
        }

        // This listener is ignored on an emulator; checkEmulator may replace it entirely.
        binding.sendOtpButton.setOnClickListener {
            if (Utils.isEmulator)
                return@setOnClickListener

            if (isFromBlocking) {
                sendUnblockingSms()
            } else {
                sendAuthSms()
            }
        }

        // Only gaining focus changes the border; losing focus leaves the green border in place.
        binding.phoneNumber.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.constraintPhoneNumber.setBackgroundResource(R.drawable.btn_bordered_green)
                }
            }

        binding.help.setOnClickListener {
            view?.findNavController()
                ?.navigate(R.id.action_phoneNumberFragment_to_helpFragment)
        }
    }

    /**
     * Builds the agreement sentence with both link texts inserted and finds each link by its first
     * occurrence. It attaches a clickable span to each one and wires the checkbox so any change
     * re-checks the send button.
     */
    private fun makeLinkClickable() {
        val privacyText: String = getString(
            R.string.region_push_switch_text,
            getString(R.string.public_offer),
            getString(R.string.privacy_policy)
        )

        val ss = SpannableString(privacyText)

        val publicOffer = getString(R.string.public_offer)
        val privacyPolicy = getString(R.string.privacy_policy)

        val publicOfferStart = privacyText.indexOf(publicOffer)
        val privacyPolicyStart = privacyText.indexOf(privacyPolicy)

        // A single intent is shared by both spans; each click sets its target just before starting
        // the activity.
        val openURL = Intent(Intent.ACTION_VIEW)
        val publicOfferClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openURL.data = Uri.parse("https://company.example/public-offer-27032020.pdf")
                startActivity(openURL)
            }
        }

        val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openURL.data = Uri.parse(Utils.privacyLink(SettingsHelper.countryCode))
                startActivity(openURL)
            }
        }

        ss.setSpan(
            publicOfferClick,
            publicOfferStart,
            publicOfferStart + publicOffer.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            privacyPolicyClick,
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.privacyText.setLinksClickable(true)
        // LinkMovementMethod is what passes touches on the text to the clickable spans.
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance())
        binding.privacyText.setText(ss, TextView.BufferType.SPANNABLE)
        binding.agreeCheckBox.setOnClickListener {
            currentCountry?.let { country -> setNextBtnVisibility(country.regex.toRegex()) }
        }

        // Tapping the sentence toggles the checkbox and then re-checks the button.
        binding.privacyText.setOnClickListener {
            binding.agreeCheckBox.isChecked = !binding.agreeCheckBox.isChecked
            currentCountry?.let { country -> setNextBtnVisibility(country.regex.toRegex()) }
        }
    }

    /**
     * Builds the full number from the dial code and the typed digits, with every space removed, so
     * "12 345" typed after dial code D becomes "D12345". It then requests an auth SMS and routes
     * by the response code.
     */
    private fun sendAuthSms() {
        val phoneNumber = (currentCountry!!.dial_code.plus(
            " ".plus(
                viewModel.phoneNumber.value.toString()
            )
        )).replace(" ", "")

        AlifAlert.showProgressDialog(
            true,
            fragmentManager = parentFragmentManager,
            processType = ProcessDialogType.SPINNING
        )

        viewModel.auth(currentCountry!!.dial_code, requireContext())
            .observe(viewLifecycleOwner, { auth ->
                defaultPrefs.walletNumber = viewModel.phoneNumber.value

                MixPanelHelper.sendEvent(
                    MixPanelEvents.PHONE_NUMBER_ENTERED.value,
                    JSONObject().put("Phone number entered", true)
                )

                // The chosen country is saved only when none is stored yet or the stored one is
                // "Other".
                if (defaultPrefs.countryCode == ""
                    || defaultPrefs.countryCode == "Other"
                ) {
                    defaultPrefs.countryCode = currentCountry!!.code
                }

                when (auth.code) {
                    // Codes 201 and 1506 both lead to the SMS code screen with the full number.
                    HttpURLConnection.HTTP_CREATED, 1506 -> {
                        val bundle =
                            bundleOf("phone" to phoneNumber)
                        AlifAlert.showProgressDialog(
                            false,
                            fragmentManager = parentFragmentManager,
                            processType = ProcessDialogType.SUCCESS
                        )

                        view?.findNavController()?.navigateSafe(
                            R.id.action_phoneNumberFragment_to_SMSCodeFragment,
                            bundle
                        )
                    }
                    // Code 203 first asks whether the returned address supports SIM push. If it
                    // does, the SIM-push screen also gets the address, correlation id and expiry,
                    // which defaults to 0. If not, the flow goes to the SMS code screen.
                    HttpURLConnection.HTTP_NOT_AUTHORITATIVE -> {
                        auth.payload?.hheUri?.let { url ->
                            getSimPushStatus(url) { isSimPush ->
                                val bundle =
                                    bundleOf("phone" to phoneNumber)
                                if (isSimPush) {
                                    bundle.putString(
                                        "url",
                                        url
                                    )
                                    bundle.putString(
                                        "correlationId",
                                        auth.payload?.correlationId
                                    )
                                    bundle.putInt(
                                        "expiresIn",
                                        auth.payload?.expiresIn ?: 0
                                    )

                                    AlifAlert.showProgressDialog(
                                        false,
                                        fragmentManager = parentFragmentManager,
                                        processType = ProcessDialogType.SUCCESS
                                    )

                                    view?.findNavController()?.navigateSafe(
                                        R.id.action_phoneNumberFragment_to_SimPushFragment,
                                        bundle
                                    )
                                } else {
                                    AlifAlert.showProgressDialog(
                                        false,
                                        fragmentManager = parentFragmentManager,
                                        processType = ProcessDialogType.SUCCESS
                                    )

                                    view?.findNavController()?.navigateSafe(
                                        R.id.action_phoneNumberFragment_to_SMSCodeFragment,
                                        bundle
                                    )
                                }
                            }
                        }
                    }
                    // For a 403, the UZ country opens device unblocking with phoneNumberFiltered;
                    // any other country shows the message as a link alert.
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        if (currentCountry!!.code == CountryCode.UZ.name) {
                            AlifAlert.showProgressDialog(
                                false,
                                fragmentManager = parentFragmentManager,
                                processType = ProcessDialogType.SUCCESS
                            )
                            goToScreenById(
                                R.id.action_phoneNumberFragment_to_unblockDeviceFragment,
                                bundleOf("phoneNumber" to viewModel.phoneNumberFiltered)
                            )
                        } else {
                            AlifAlert.showProgressDialog(
                                false,
                                fragmentManager = parentFragmentManager,
                                processType = ProcessDialogType.SUCCESS
                            )

                            AlifAlert.showLinkAlert(requireContext(), message = auth.message)
                        }
                    }
                    else -> {
                        AlifAlert.showProgressDialog(
                            false,
                            fragmentManager = parentFragmentManager,
                            processType = ProcessDialogType.SUCCESS
                        )

                        AlifAlert.showLinkAlert(requireContext(), message = auth.message)
                    }
                }
            })
    }

    /**
     * Starts unblocking with the dial code joined to the digits, so "90 123" typed after dial code
     * D gives "D90123". Any earlier OTP is removed so that a resend sends no stale code.
     */
    internal fun sendUnblockingSms() {
        AlifAlert.showProgressDialog(true, parentFragmentManager)

        viewModel.phoneNumberFiltered =
            currentCountry!!.dial_code.plus(viewModel.phoneNumber.value?.replace(" ", ""))

        unBlockingParams.put("phone", viewModel.phoneNumberFiltered)

        unBlockingParams.remove("otp")
        val observe =
            viewModel.unblockDevice(unBlockingParams)
        observe.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            when (it.code) {
                // On 201 the SMS dialog opens. Its confirm action goes to confirmUnblockingSms,
                // and its resend action calls this method again.
                HttpURLConnection.HTTP_CREATED -> {
                    defaultPrefs.walletNumber = viewModel.phoneNumber.value
                    smsDialog = SMSCodeDialogFragment.newInstance(
                        confirm = { otp ->
                            confirmUnblockingSms(otp)
                        },
                        resend = {
                            sendUnblockingSms()
                        })
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }
                // A 404 falls back to the normal auth SMS flow.
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    sendAuthSms()
                }
                1574 -> {
                    showMyId()
                }
                else -> {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        }
    }

    /**
     * Regex.matches requires the whole string to match, so "90 123 45 67" is tested as "901234567"
     * with no partial matches allowed.
     */
    private fun setNextBtnVisibility(regex: Regex) {
        val value = binding.phoneNumber.text.toString().trim().replace(" ", "")

        binding.sendOtpButton.isEnabled =
            regex.matches(value) && binding.agreeCheckBox.isChecked
    }

    private fun showHint() {
        // The shared flag is cleared before launching, so later country loads skip the picker
        // unless something sets the flag again.
        if (Utils.isSupportGms(requireContext()) && Utils.showPhoneHints) {
            Utils.showPhoneHints = false
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            val credentialsClient = Credentials.getClient(requireActivity())
            val intent = credentialsClient.getHintPickerIntent(hintRequest)
            activityResultLauncher.launch(
                IntentSenderRequest.Builder(intent.intentSender).build()
            )
        } else {
            binding.phoneNumber.requestFocus()
            Utils.showKeyboard(requireActivity())
        }
    }

    /**
     * Opens the identification dialog in unblock mode; its action navigates to the global
     * identification screen.
     */
    private fun showMyId() {
        Popups.showMyIdFullDialog(context = requireContext(), myIDType = MyIDType.UNBLOCK) {
            goToScreenById(R.id.action_global_MyIdFragment)
        }
    }

    /**
     * Blocking mode hides the privacy block, shows the unblocking texts and makes the help button
     * invisible but keeps its space; otherwise the registration texts and both views come back.
     */
    internal fun showText() {
        if (isFromBlocking) {
            binding.run {
                privacyLayout.viewGone()
                registerTitle.text = getString(R.string.salom_empty_phone)
                registerDescription.text = getString(R.string.enter_number_phone_desc)
                help.viewInvisible()
            }
        } else {
            binding.run {
                privacyLayout.viewVisible()
                registerTitle.text = getString(R.string.registration)
                registerDescription.text = getString(R.string.reg_desc)
                help.viewVisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Places the cursor at an offset equal to the length of the stored number.
        viewModel.phoneNumber.value?.let { binding.phoneNumber.setSelection(it.length) }
    }

    /**
     * Returns the root of the lazily created binding instead of inflating with the given inflater
     * and container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
        finishAppOnDoubleBackPressed()
    }
}
