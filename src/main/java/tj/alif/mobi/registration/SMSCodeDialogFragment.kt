/*
 * A full-screen dialog that collects a five- or six-digit one-time code, one character per field,
 * and passes the digits-only code to a confirm callback. Each field change rebuilds the view
 * model's otp value from all six cells, and an observer on that value asks the view model whether
 * the continue button should be enabled. Typing moves focus forward, and backspace in an empty
 * cell steps back. When auto-detect is on and Utils.isSupportGms returns true, onResume registers
 * the fragment as the SMS listener and onStop clears it, while messageReceived fills the cells. A
 * 60-second countdown blocks the resend button, and the callbacks live only in fields that
 * newInstance sets.
 */
package tj.alif.mobi.registration

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.databinding.OtpFragmentBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.setCursorPosition

/**
 * Confirm OTP code dialog
 */
@AndroidEntryPoint(DialogFragment::class)
class SMSCodeDialogFragment : Hilt_SMSCodeDialogFragment(), SMSBroadcastReceiver.SmsListener {

    /**
     * Inflated on first access and kept for the fragment object's lifetime; onCreateView returns
     * this same root every time.
     */
    private val binding: OtpFragmentBinding by lazy {
        OtpFragmentBinding.inflate(layoutInflater)
    }
    val viewModel: SMSCodeViewModel by viewModels()

    private var title: String = ""
    /**
     * Read from the arguments in onCreate; isSixDigit decides whether text6 is shown and whether
     * text5 moves focus forward.
     */
    private var isAutoDetect: Boolean = false
    private var isSixDigit: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by newInstance and not saved in the Bundle, so a fragment the system recreates with
     * its no-arg constructor has both as null and the buttons do nothing.
     */
    private var confirm: ((otp: String) -> Unit)? = null
    private var resend: (() -> Unit)? = null
    private var defaultPrefs: SharedPreferences? = null


    /**
     * Runs from onViewCreated, after viewModel.isSixDigit is set, so the first enableButton call
     * already knows the code length.
     */
    private fun initDataBinding() {
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        if (title.isEmpty()) title = getString(R.string.sms_title)
        binding.smsSubTitle.text = title
        binding.wrongNumber.visibility = View.GONE
        viewModel.otp.observe(viewLifecycleOwner) {
            // Non-digits are removed before validation, for example "12 3" becomes "123". A null
            // value skips enableButton but still clears the error text.
            val otp = it?.replace(Regex("\\D"), "")
            otp?.let {
                viewModel.enableButton(otp)
            }
            binding.errorMessage.text = ""
        }

        viewModel.enableButton.observe(viewLifecycleOwner) {
            binding.continueBtn.isEnabled = it
        }

        binding.continueBtn.setOnClickListener {
            Utils.hideKeyboard(
                requireActivity(),
                requireView()
            )
            // Sends the value held at tap time with non-digits removed. It does not wait for the
            // view model to revalidate.
            confirm?.let { it1 ->
                it1(viewModel.otp.value!!.replace(Regex("\\D"), ""))
            }
        }

        // Clearing each cell fires that cell's watcher, so otp is rebuilt down to "". Restarting
        // the countdown is left to a call of sendOtpAgainCounter.
        binding.sendAgainButton.setOnClickListener {

            binding.text1.setText("")
            binding.text2.setText("")
            binding.text3.setText("")
            binding.text4.setText("")
            binding.text5.setText("")
            binding.text6.setText("")

            binding.text1.requestFocus()
            showKeyboard(binding.text1)

            resend?.let { it1 -> it1() }
        }

        binding.text1.requestFocus()
        showKeyboard(binding.text1)

        // On backspace in an empty cell, move to the previous cell and clear it
        binding.text6.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Acts only when the cell is already empty, so the first delete erases this cell's
                // own digit and the second one jumps back.
                if (binding.text6.text.isEmpty()) {
                    binding.text5.requestFocus()
                    // Clearing the previous cell fires its watcher, which rebuilds otp without
                    // that digit.
                    binding.text5.setText("")
                }
            }
            // Returning false leaves the key event unconsumed, so the field still handles the
            // delete itself.
            false
        }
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
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.text2.text.isEmpty()) {
                    binding.text1.requestFocus()
                    binding.text1.setText("")
                }
            }
            false
        }

        // Each watcher moves focus to the next cell when its own cell is non-empty and then
        // rebuilds otp. Typing "7" into text1 focuses text2 and sets otp to "7" plus the other
        // cells.
        binding.text1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.text1.text.isNotEmpty()) {
                    binding.text2.requestFocus()
                }
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.text2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.text2.text.isNotEmpty())
                    binding.text3.requestFocus()
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.text3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.text3.text.isNotEmpty())
                    binding.text4.requestFocus()
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.text4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.text4.text.isNotEmpty())
                    binding.text5.requestFocus()
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.text5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // In five-digit mode text5 is the last visible cell, so focus stays there.
                if (isSixDigit) {
                    if (binding.text5.text.isNotEmpty())
                        binding.text6.requestFocus()
                }
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.text6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The last cell has nowhere to advance to, so it only rebuilds otp.
                setOtpValue()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // A hidden text6 still takes part in setOtpValue. It stays empty unless setOtpText writes
        // to it.
        binding.text6.visibility = if (isSixDigit) View.VISIBLE else View.GONE
    }

    /**
     * Needs at least five characters, because otp[4] throws on anything shorter. Each setText
     * fires that cell's watcher, which moves focus forward and updates otp synchronously.
     */
    private fun setOtpText(otp: String) {
        binding.text1.setText(otp[0].toString())
        binding.text2.setText(otp[1].toString())
        binding.text3.setText(otp[2].toString())
        binding.text4.setText(otp[3].toString())
        binding.text5.setText(otp[4].toString())
        binding.text5.setCursorPosition(binding.text5.text.toString())
        if (otp.length > 5) {
            binding.text6.setText(otp[5].toString())
            binding.text6.setCursorPosition(binding.text6.text.toString())
        }
        // Enables the button directly instead of waiting for the enableButton observer.
        binding.continueBtn.isEnabled = true
    }

    /**
     * Empty cells contribute nothing, so "1", "", "3" joins to "13" and the digits' positions are
     * not kept.
     */
    private fun setOtpValue() {
        viewModel.otp.value =
            "${binding.text1.text}${binding.text2.text}${binding.text3.text}" +
                    "${binding.text4.text}${binding.text5.text}${binding.text6.text}"
    }

    /**
     * Set auto fill parsed OTP code from SMS
     *
     */
    override fun messageReceived(otp: String, pushId: String) {
        // The posted value reaches observers later on the main thread. It then overwrites the
        // value that setOtpText's watchers set synchronously.
        viewModel.otp.postValue(otp)
        // A five-character code such as "12345" fills text1 to text5. Codes of four or fewer
        // characters are only posted and never shown in the cells.
        if (otp.length > 4) {
            setOtpText(otp)
            // An empty pushId skips the view-model callback.
            if (pushId != "") viewModel.pushOtpCallback(pushId)
        }

    }


    companion object {
        /**
         * New instance
         *
         * @param isAutoDetect auto detect otp from sms
         * @param isSixDigit six-digit otp code
         * @param confirm confirm callback
         * @param resend resend callback
         */
        fun newInstance(
            title: String = "",
            isAutoDetect: Boolean = false,
            isSixDigit: Boolean = false,
            confirm: (otp: String) -> Unit,
            resend: () -> Unit
        ) = SMSCodeDialogFragment().apply {
            // Title and flags go through the Bundle, which onCreate reads back.
            val args = Bundle()
            args.putString("title", title)
            args.putBoolean("isAutoDetect", isAutoDetect)
            args.putBoolean("isSixDigit", isSixDigit)

            this.confirm = confirm
            this.resend = resend

            arguments = args

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog style is applied before super.onCreate.
        setStyle(STYLE_NORMAL, R.style.fullScreenDialog)
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title") ?: ""
        // A missing key makes getBoolean return false, so the elvis fallback is reached only when
        // arguments is null.
        isAutoDetect = arguments?.getBoolean("isAutoDetect") ?: false
        isSixDigit = arguments?.getBoolean("isSixDigit") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick and finish callbacks from writing to the binding after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Registration runs on every resume and is undone in onStop under the same condition.
        if (isAutoDetect && Utils.isSupportGms(requireContext())) {
            Utils.startSmsListener(requireActivity())
            SMSBroadcastReceiver.setListener(this)
        }
        when {
            // Focus returns to the last filled cell, text6 before text5, so after an auto-fill the
            // keyboard opens at the end of the code. Otherwise it opens at text1.
            binding.text6.text.isNotEmpty() -> {
                binding.text6.requestFocus()
                binding.text6.setCursorPosition(binding.text6.text.toString())
                showKeyboard(binding.text6)
            }
            binding.text5.text.isNotEmpty() -> {
                binding.text5.requestFocus()
                binding.text5.setCursorPosition(binding.text5.text.toString())
                showKeyboard(binding.text5)
            }
            else -> {
                binding.text1.requestFocus()
                showKeyboard(binding.text1)
            }
        }
    }

    override fun onStop() {
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        if (isAutoDetect && Utils.isSupportGms(requireContext())) {

            SMSBroadcastReceiver.setListener(null)
            Utils.hideKeyboard(requireActivity())
            if (Utils.smsBroadcastReceiver != null) {
                try {
                    // Only under auto-detect with GMS, matching the registration in onResume.
                    activity?.unregisterReceiver(Utils.smsBroadcastReceiver)
                } catch (e: Exception) {
                    // when Receiver is never registered and when
                    // Activity is destroyed.
                }
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shares the code length with the view model before initDataBinding attaches the otp
        // observer.
        viewModel.isSixDigit = isSixDigit
        binding.toolbar.setOnClickListener {
            dismiss()
        }
        binding.viewModel = viewModel
        initDataBinding()
        // Every new view starts a fresh countdown, so the resend button starts out disabled.
        sendOtpAgainCounter()
    }

    fun resetOtp() {
        // Resets only the view-model value; the six cells keep their text.
        viewModel.otp.postValue("")
    }

    /**
     * Counts down 60 seconds before the code can be sent again
     */
    fun sendOtpAgainCounter() {
        // Cancels any running timer so that two countdowns never update the button at once.
        countDownTimer?.cancel()
        // 60000 ms in 1000 ms steps. An onTick with 59400 ms left shows "59", because integer
        // division truncates.
        countDownTimer = object : CountDownTimer(60000, 1_000) {
            override fun onFinish() {
                binding.sendAgainButton.text = getString(R.string.sms_send_again)
                binding.sendAgainButton.isClickable = true
                binding.sendAgainButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Primary500
                    )
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.sendAgainButton.text =
                    getString(R.string.sms_please_wait, (millisUntilFinished / 1000).toString())
                // Kept unclickable on every tick; only onFinish makes it clickable again.
                binding.sendAgainButton.isClickable = false
                binding.sendAgainButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Basic200
                    )
                )
            }
        }.start()
    }

    /**
     * Prompt message below the OTP input
     *
     * @param msg
     */
    fun wrongOtp(msg : String) {
        // The otp observer clears this message on the next change to the code.
        binding.errorMessage.text = msg
    }
}
