/*
 * Runs the SMS one-time-code step of registration. The user types digits into a row of
 * single-character boxes, or an SMS listener fills them in, and the combined code is sent to
 * SMSCodeViewModel for checking. Text watchers move focus forward, and key listeners move it back
 * on delete; each change rebuilds viewModel.otp, whose observer feeds enableButton, which in turn
 * enables or disables the continue button. checkSms and resendSms each show a progress dialog,
 * observe the LiveData the view model returns and branch on its response code to navigate, show an
 * error or open a dialog. A 60-second CountDownTimer locks the resend button, and onResume and
 * onStop attach and detach the SMS receiver listener when GMS is available.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.OtpFragmentBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.setCursorPosition

@AndroidEntryPoint(Fragment::class)
class SMSCodeFragment : Hilt_SMSCodeFragment(), SMSBroadcastReceiver.SmsListener {
    private val viewModel: SMSCodeViewModel by viewModels()
    /**
     * Assigned at the start of initDataBinding; being lateinit, it must not be read before
     * onViewCreated has run.
     */
    private lateinit var defaultPrefs: SharedPreferences

    /**
     * Inflated on first access (in onCreateView) with the fragment's own inflater; the same
     * binding object is returned by every later onCreateView for this fragment instance.
     */
    private val binding: OtpFragmentBinding by lazy {
        OtpFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Non-digits are stripped before sending, so "12-34 5" becomes "12345"; that stripped string
     * is also what is passed on as "otp" to the next screen.
     */
    private fun checkSms(otp: String) {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        val smsCode = otp.replace("\\D".toRegex(), "")
        viewModel.checkSMSCode(smsCode, requireContext())
            .observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false, childFragmentManager)
                // Codes 200, 404 and 1528 all navigate to the PIN screen with phone and otp; they
                // differ only in the extra flag: none, "isSignUp" or "isResetPassword".
                when (it?.code) {
                    200 -> {
                        // Sets the shared launch flag before leaving, and only on the 200 path.
                        tj.alif.mobi.core.common.utils.Utils.launch = true
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.SMS_CODE_RIGHT.value, "true")
                        // Navigation is skipped if the view is already gone when the response
                        // arrives.
                        view?.let { it1 ->
                            Navigation.findNavController(it1).navigateSafe(
                                R.id.action_SMSCodeFragment_to_pinAndTouchIDFragment,
                                bundleOf(
                                    "phone" to viewModel.phoneNumber.value,
                                    "otp" to smsCode,
                                )
                            )
                        }
                    }

                    404 -> {
                        view?.let { it1 ->
                            Navigation.findNavController(it1).navigateSafe(
                                R.id.action_SMSCodeFragment_to_pinAndTouchIDFragment,
                                bundleOf(
                                    "phone" to viewModel.phoneNumber.value,
                                    "otp" to smsCode,
                                    "isSignUp" to true
                                )
                            )
                        }
                    }

                    // Restarts the SMS listener, shows the server message inline and puts focus
                    // and the keyboard on the fifth box so the user can correct the code and
                    // retry.
                    1506 -> {
                        Utils.startSmsListener(requireActivity())
                        binding.errorMessage.text = it.message
                        binding.text5.requestFocus()
                        showKeyboard(binding.text5)
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.SMS_CODE_ERROR.value, "true")
                    }

                    1528 -> {
                        view?.let { it1 ->
                            Navigation.findNavController(it1).navigateSafe(
                                R.id.action_SMSCodeFragment_to_pinAndTouchIDFragment,
                                bundleOf(
                                    "phone" to viewModel.phoneNumber.value,
                                    "otp" to smsCode,
                                    "isResetPassword" to true
                                )
                            )
                        }
                    }

                    1574 -> {
                        val dialog = MyIdSuccessDialog()
                        dialog.setData(
                            R.drawable.ic_circle_checked_green_large,
                            R.string.myid_dialog_title,
                            R.string.myid_desc_next,
                            R.string.iden_header
                        )
                        // The dialog only records the confirm action here; the MyId screen opens
                        // when the user confirms.
                        dialog.setOnConfirmButtonClickListener {
                            goToScreenById(R.id.action_global_MyIdFragment)
                        }
                        dialog.show(getParentFragmentManager(), "myIdSuccessDialog")
                    }

                    1634 -> {
                        // The trailing lambda runs when the alert is acted on and sends the user
                        // back into the registration graph.
                        AlifAlert.showAlert(
                            requireContext(),
                            message = it.message
                        ) {
                            findNavController().navigateSafe(R.id.action_global_registration)
                        }
                    }

                    else -> {
                        when {
                            // A 403 opens the unblock-device screen only when the stored country
                            // code equals CountryCode.UZ.name; any other code, including a 403
                            // elsewhere, gets a generic alert with the server message.
                            it?.code == 403 && SettingsHelper.getCountryCode() == CountryCode.UZ.name -> {
                                goToScreenById(
                                    R.id.action_smsCodeFragment_to_unblockDeviceFragment, bundleOf(
                                        "phoneNumber" to viewModel.phoneNumber.value
                                    )
                                )
                            }

                            else -> {
                                AlifAlert.showAlert(requireContext(), message = it.message)
                            }
                        }
                    }
                }
            }
    }

    private fun initDataBinding() {
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        // Every change to otp re-evaluates the button using digits only, so separators typed into
        // a box don't count towards the code.
        viewModel.otp.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.enableButton(it.replace("\\D".toRegex(), ""))
            }
        }
        // Defaults to "" when the argument is absent; the phone is shown in the subtitle and
        // posted to the view model, and checkSms forwards it to the next screen.
        val phone = requireArguments().getString("phone", "")
        binding.smsSubTitle.text = getString(R.string.sms_code, phone)
        viewModel.phoneNumber.postValue(phone)
        viewModel.enableButton.observe(viewLifecycleOwner) {
            binding.continueBtn.isEnabled = it
        }
        binding.continueBtn.setOnClickListener {
            checkSms(viewModel.otp.value!!)
        }
        binding.wrongNumber.setOnClickListener {
            navigateUp()
        }
        binding.toolbar.setNavigationOnClickListener {
            navigateUp()
        }
        // Before asking for a new SMS, the error text and all six boxes are cleared and focus
        // returns to the first box.
        binding.sendAgainButton.setOnClickListener {
            binding.errorMessage.text = ""
            binding.text1.setText("")
            binding.text2.setText("")
            binding.text3.setText("")
            binding.text4.setText("")
            binding.text5.setText("")
            binding.text6.setText("")
            binding.text1.requestFocus()
            showKeyboard(binding.text1)
            resendSms()
        }
        // Backspace in an empty box moves focus to the previous box and clears it, so one press
        // removes the previous digit. Returning false lets the EditText still handle the key
        // itself.
        binding.text5.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.text5.text.isEmpty()) {
                    binding.text4.requestFocus()
                    binding.text4.setText("")
                }
            }
            false
        }
        binding.text4.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.text4.text.isEmpty()) {
                    binding.text3.requestFocus()
                    binding.text3.setText("")
                }
            }
            false
        }
        binding.text3.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.text3.text.isEmpty()) {
                    binding.text2.requestFocus()
                    binding.text2.setText("")
                }
            }
            false
        }
        binding.text2.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && binding.text2.text.isEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                binding.text1.requestFocus()
                binding.text1.setText("")
            }
            false
        }
        // Once a box receives a character, focus jumps to the next box. The fifth box has no
        // forward jump because it is the last one read. Every watcher calls setOtpValue, so
        // viewModel.otp always mirrors the boxes.
        binding.text1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.text1.text.isNotEmpty()) {
                    binding.text2.requestFocus()
                }
                setOtpValue()
            }
        })
        binding.text2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.text2.text.isNotEmpty()) {
                    binding.text3.requestFocus()
                }
                setOtpValue()
            }
        })
        binding.text3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.text3.text.isNotEmpty()) {
                    binding.text4.requestFocus()
                }
                setOtpValue()
            }
        })
        binding.text4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.text4.text.isNotEmpty()) {
                    binding.text5.requestFocus()
                }
                setOtpValue()
            }
        })
        binding.text5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setOtpValue()
            }
        })
        // Posted to the main looper to run 200 ms later, after initDataBinding has returned,
        // instead of focusing immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.text1.requestFocus()
            showKeyboard(binding.text1)
        }, 200)

        getMyIdError()
        // The "ResultCode" fragment result stores its "code" in viewModel.myIdCode ("" when
        // missing) and resubmits the current otp so the check is repeated with it.
        setFragmentResultListener("ResultCode") { _, bundle ->
            val code = bundle.getString("code")
            viewModel.myIdCode = code ?: ""
            checkSms(viewModel.otp.value!!)
        }
    }

    private fun resendSms() {
        // Unlike checkSms, the progress dialog here goes through the parent fragment manager, and
        // it is hidden through the same manager when the response arrives.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.sendSmsAgain(requireContext()).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            // otp is reset on every response, whatever the outcome; the click handler has already
            // emptied the boxes.
            viewModel.otp.postValue("")
            // On 201 the SMS listener is restarted, the 60-second lockout starts again and the
            // server message is shown in a SUCCESS-type progress dialog. 403 in UZ, 1574 and 1632
            // each navigate away, and any other code shows an alert.
            if (it.code == 201) {
                Utils.startSmsListener(requireActivity())
                sendOtpAgainCounter()
                AlifAlert.showProgressDialog(true, childFragmentManager, ProcessDialogType.SUCCESS, it.message)
            } else if (it.code == 403 && SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                goToScreenById(
                    R.id.action_smsCodeFragment_to_unblockDeviceFragment, bundleOf(
                        "phoneNumber" to viewModel.phoneNumber.value
                    )
                )
            } else if (it.code == 1574) {
                goToScreenById(R.id.action_global_MyIdFragment)
            } else if (it.code == 1632) {
                findNavController().navigateSafe(R.id.action_global_registration)
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

    /**
     * Holds one timer at a time; it is cancelled before being replaced and again in onDestroy, so
     * two timers never write to the button.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun sendOtpAgainCounter() {
        countDownTimer?.cancel()
        // Runs 60000 ms in total with a tick every 1000 ms. Integer division shows whole seconds,
        // so 59500 ms left displays "59". The button stays unclickable and greyed on each tick and
        // is restored in onFinish.
        countDownTimer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.sendAgainButton.text = getString(
                    R.string.sms_please_wait, (millisUntilFinished / 1000).toString()
                )
                binding.sendAgainButton.isClickable = false
                binding.sendAgainButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.Basic200
                    )
                )
            }

            override fun onFinish() {
                binding.sendAgainButton.text = getString(R.string.sms_send_again)
                binding.sendAgainButton.isClickable = true
                binding.sendAgainButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.Primary500
                    )
                )
            }
        }.start()
    }

    /**
     * Requires at least five characters, since indexes 0 to 4 are read; messageReceived only calls
     * it for codes longer than four. For "123456" the boxes get 1, 2, 3, 4 and "56". Each setText
     * fires the watchers, which move focus and call setOtpValue.
     */
    private fun setOtpText(otp: String) {
        binding.text1.setText(otp[0].toString())
        binding.text2.setText(otp[1].toString())
        binding.text3.setText(otp[2].toString())
        binding.text4.setText(otp[3].toString())
        binding.text5.setText(otp[4].toString())
        if (otp.length > 5) binding.text5.setText(otp[4].toString() + otp[5].toString())
        // Puts the cursor at the end of the fifth box and enables the button directly, without
        // waiting for the otp observer.
        setCursorPosition(binding.text5, binding.text5.text.toString())
        binding.continueBtn.isEnabled = true
    }

    /**
     * Uses a synchronous assignment, so when the watchers call this on the main thread the otp
     * observer, and therefore the button state, update straight away.
     */
    private fun setOtpValue() {
        viewModel.otp.value =
            "${binding.text1.text}${binding.text2.text}${binding.text3.text}${binding.text4.text}${binding.text5.text}"
    }

    /**
     * Posts the raw code and, if it is longer than four characters, logs the autocomplete event,
     * fills the boxes and reports a non-empty pushId. The code is not submitted here; the user
     * still presses continue.
     */
    override fun messageReceived(otp: String, pushId: String) {
        viewModel.otp.postValue(otp)
        if (otp.length > 4) {
            MixPanelHelper.sendSingleEvent(MixPanelEvents.SMS_CODE_AUTO_COMPELETE.value, "true")
            setOtpText(otp)
            if (pushId != "")
                viewModel.pushOtpCallback(pushId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data-binding expressions in the layout are tied to the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks can no longer reach the binding or requireContext after
        // the fragment is destroyed.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only when GMS is supported, matching the same check in
        // onStop.
        if (Utils.isSupportGms(requireContext())) {
            Utils.startSmsListener(requireActivity())
            SMSBroadcastReceiver.setListener(this)
        }
        // If the fifth box already holds text, focus returns there with the cursor at its end;
        // otherwise it goes to the first box.
        if (binding.text5.text.isNotEmpty()) {
            binding.text5.requestFocus()
            setCursorPosition(binding.text5, binding.text5.text.toString())
            showKeyboard(binding.text5)
        } else {
            binding.text1.requestFocus()
            showKeyboard(binding.text1)
        }
    }

    override fun onStop() {
        // Mirrors onResume: clears the listener, hides the keyboard and unregisters the shared
        // receiver, all before super.onStop.
        if (Utils.isSupportGms(requireContext())) {
            SMSBroadcastReceiver.setListener(null)
            Utils.hideKeyboard(requireActivity())
            if (Utils.smsBroadcastReceiver != null) {
                try {
                    activity?.unregisterReceiver(Utils.smsBroadcastReceiver)
                } catch (e: Exception) {
                    // the receiver may already be unregistered
                }
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With ADJUST_RESIZE the window shrinks when the keyboard opens instead of being covered
        // by it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.viewModel = viewModel
        binding.toolbar.title = ""
        initDataBinding()
        // Runs after initDataBinding, so the resend button starts locked for 60 seconds as soon as
        // the screen opens.
        sendOtpAgainCounter()
    }
}
