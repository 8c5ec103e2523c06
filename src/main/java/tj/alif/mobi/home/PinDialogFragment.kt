/*
 * Gates the app behind a four-digit PIN or a biometric prompt, shown as a full-screen dialog that
 * can't be cancelled. Keypad taps build up the pin LiveData. checkPin maps each four-digit value
 * to a bcrypt check against the stored hash, and the observer set up in initDataBinding passes
 * that result to checkUserPinIfBlocked. Wrong attempts use up a counter in shared preferences,
 * then escalate a lockout that a CountDownTimer displays. Both PIN and fingerprint success go
 * through succeedPin. defaultPrefs and hashedPin are assigned in initDataBinding, so every handler
 * depends on onViewCreated having run first.
 */
package tj.alif.mobi.home

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import java.util.Date
import java.util.concurrent.Executors
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isUseBiometric
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginBlockedType
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginCounter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginTime
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.PinFragmentBinding
import org.mindrot.jbcrypt.BCrypt
import tj.alif.mobi.utils.Utils

class PinDialogFragment : DialogFragment() {
    /**
     * Digits entered so far. initDataBinding seeds it with an empty string, which the non-null
     * assertions in clearButtonHandler rely on.
     */
    val pin = MutableLiveData<String>()
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Inflated on first access; onCreateView returns its root, so every later binding call refers
     * to that same view tree.
     */
    internal val binding by lazy { PinFragmentBinding.inflate(layoutInflater) }
    internal lateinit var defaultPrefs: SharedPreferences
    /**
     * Replaced by checkPin with the switchMap result, so observers must be attached after checkPin
     * runs, as initDataBinding does.
     */
    private var pinVerified = MutableLiveData<Boolean>()
    /**
     * While this stays empty, checkPin emits no result at all, so no attempt is counted.
     */
    private var hashedPin: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when biometrics are unavailable or not enabled; it stops pinObserver from bringing back
     * the fingerprint button on an empty entry.
     */
    private var hideFingerPrint = false
    /**
     * Read once in initDataBinding, so setFromResetPin only takes effect if called before the view
     * is created.
     */
    private var fromResetPin = false

    /**
     * Only the success callback is overridden, so an error or the negative button just leaves the
     * user at the keypad.
     */
    private fun checkFingerPrint() {
        if (Utils.isFingerPrintReady && defaultPrefs.isUseBiometric) {
            binding.messageView.text = getString(R.string.pin_enter_current)

            // The callback runs on the main executor. succeedPin still posts its work to the main
            // looper.
            val executor = ContextCompat.getMainExecutor(requireContext())
            biometricPrompt = BiometricPrompt(this, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        succeedPin()

                    }
                })

            biometricPrompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.pin_login_by_fingerprint))
                    .setDescription(getString(R.string.pin_app_request))
                    .setNegativeButtonText(getString(R.string.no)).build()
            )
        } else {
            binding.messageView.text = getString(R.string.pin_enter_code)
        }
    }

    /**
     * Partial entries map to an empty LiveData that never emits. For example, "123" produces
     * nothing, and the fourth digit yields true or false from BCrypt.checkpw.
     */
    private fun checkPin(): MutableLiveData<Boolean> {

        pinVerified = pin.switchMap {
            when {
                it.length == 4 && hashedPin.isNotEmpty() -> MutableLiveData(
                    BCrypt.checkpw(it, hashedPin)
                )
                else -> MutableLiveData<Boolean>()
            }
        } as MutableLiveData<Boolean>
        return pinVerified
    }


    /**
     * Does nothing while the current lockout window is still running. With the counter at 2, three
     * wrong PINs trigger a lockout: the messages show 2, then 1, and the third miss finds 0.
     */
    private fun checkUserPinIfBlocked(pinCheck: Boolean) {
        val diff = System.currentTimeMillis() - defaultPrefs.loginTime
        // With no block type stored, getBlockedTime is 0, so this check always passes.
        if (diff >= getBlockedTime()){
            if (pinCheck) {
                succeedPin()
            } else {
                if (defaultPrefs.loginCounter != 0) {
                    val text = getString(R.string.pin_incorrect_left,  defaultPrefs.loginCounter)
                    wrongPin(text)

                    defaultPrefs.loginCounter = defaultPrefs.loginCounter - 1
                } else {
                    // Resetting the counter and stamping loginTime starts a new window whose
                    // length is then chosen from the block type.
                    defaultPrefs.loginCounter = 2
                    defaultPrefs.loginTime = Date().time

                    // The block type is cleared only by clearAll, so lockouts keep escalating
                    // across sessions until a correct PIN: ten minutes, then an hour, then
                    // registration.
                    when (defaultPrefs.loginBlockedType) {
                        "" -> {
                            defaultPrefs.loginBlockedType = "blocked_10_minutes"
                            val timer = 10 * 60 * 1000
                            setTimer(timer.toLong())
                            resetPin()
                            // An empty entry makes pinObserver redraw the dots without cancelling
                            // the countdown that setTimer just started.
                            pin.value = ""
                        }
                        "blocked_10_minutes" -> {
                            defaultPrefs.loginBlockedType = "blocked_hour"
                            val timer = 60 * 60 * 1000
                            setTimer(timer.toLong())
                            resetPin()
                            pin.value = ""
                        }
                        "blocked_hour" -> {
                            // Misses after the hour-long lockout wipe the lockout state and send
                            // the user to registration.
                            clearAll()
                            dismiss()
                            findNavController().navigateSafe(R.id.action_global_registration)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns to the unblocked baseline: two more wrong tries allowed, no block type, and
     * loginTime 0 so the elapsed check passes.
     */
    private fun clearAll() {
        defaultPrefs.loginCounter = 2
        defaultPrefs.loginBlockedType = ""
        defaultPrefs.loginTime = 0L
    }

    /**
     * Removes the last digit and does nothing on an empty entry.
     */
    private fun clearButtonHandler() {
        if (pin.value!!.isNotEmpty()) {
            pin.value = pin.value!!.substring(0, pin.value!!.length - 1)
        }
    }

    /**
     * Cancels any earlier timer so only one countdown writes to pinErrorMessage. onFinish restores
     * the counter but keeps the block type, so the next lockout is longer.
     */
    private fun countDownTimer(second: Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = object : CountDownTimer(second, 1000) {
            override fun onFinish() {
                binding.pinErrorMessage.text = ""
                pin.value = ""
                defaultPrefs.loginCounter = 2
                resetPin()
            }

            override fun onTick(p0: Long) {
                // For example, 125000 ms left becomes 125 s, shown as 2 minutes and 5 seconds.
                val seconds = p0 / 1000
                val minute = seconds / 60
                val sec = seconds % 60
                binding.pinErrorMessage.text = context?.getString(R.string.pin_incorrect_blocked_minutes, minute, sec)
            }

        }
        countDownTimer?.start()
    }

    /**
     * Lockout length in milliseconds for the stored type: 600000, 3600000, or 0 when no lockout is
     * set.
     */
    private fun getBlockedTime(): Int {
        return when (defaultPrefs.loginBlockedType) {
            "blocked_10_minutes" -> {
                10 * 60 * 1000
            }
            "blocked_hour" -> {
                60 * 60 * 1000
            }
            else -> {
                0
            }
        }
    }


    private fun initDataBinding() {
        // Stops taps outside and default back handling from dismissing the dialog; back is handled
        // by the key listener set below.
        isCancelable = false

        pin.value = ""

        binding.iconMobi.visibility = View.VISIBLE
        binding.icBack.visibility = View.INVISIBLE

        binding.keyboard.apply {

            fiveWrapper.setOnClickListener { keypadClickHandler(5) }
            sixWrapper.setOnClickListener { keypadClickHandler(6) }
            sevenWrapper.setOnClickListener { keypadClickHandler(7) }
            eightWrapper.setOnClickListener { keypadClickHandler(8) }
            nineWrapper.setOnClickListener { keypadClickHandler(9) }
            oneWrapper.setOnClickListener { keypadClickHandler(1) }
            twoWrapper.setOnClickListener { keypadClickHandler(2) }
            threeWrapper.setOnClickListener { keypadClickHandler(3) }
            fourWrapper.setOnClickListener { keypadClickHandler(4) }
            zeroWrapper.setOnClickListener { keypadClickHandler(0) }
            backspace.setOnClickListener { clearButtonHandler() }
        }


        // The keypad listeners above only fire on later taps, so loading prefs and the hash here
        // still comes before anything reads them.
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        hashedPin = defaultPrefs.pinCode

        checkPin()

        pinObserver()

        // Without a ready sensor or the user's opt-in, backspace takes the fingerprint button's
        // place permanently.
        if (Utils.isFingerPrintReady) {
            if (!defaultPrefs.isUseBiometric) {
                hideFingerPrint = true
                binding.keyboard.fingerprint.visibility = View.GONE
                binding.keyboard.backspace.visibility = View.VISIBLE
            }

        } else {
            hideFingerPrint = true
            binding.keyboard.fingerprint.visibility = View.GONE
            binding.keyboard.backspace.visibility = View.VISIBLE
        }


        binding.keyboard.fingerprint.setOnClickListener {
            checkFingerPrint()
        }

        binding.keyboard.btnForgot.setOnClickListener {
            val navigationBundle = bundleOf("phone" to defaultPrefs.walletNumber)
            // The non-null assertion expects a saved wallet number; the number's prefix decides
            // which reset screen opens.
            val country = defaultPrefs.walletNumber!!
            if (!country.startsWith("+998"))
                goToScreenById(R.id.action_global_resetPinTj, navigationBundle)
            else
                goToScreenById(R.id.action_global_resetPin, navigationBundle)

            // Dismisses 300 ms after navigating, and cancels any countdown first so it can't touch
            // the dialog after it closes.
            Handler().postDelayed(
                {
                    if (countDownTimer != null) {
                        countDownTimer?.cancel()
                    }
                    dismiss()
                }, 300 /*delay*/
            )
        }

        // Resumes a lockout from an earlier session. A ten-minute block stamped four minutes ago
        // restarts as a six-minute countdown.
        if (System.currentTimeMillis() - defaultPrefs.loginTime < getBlockedTime()) {
            setTimer(getBlockedTime().toLong())
        }

        pinVerified.observe(viewLifecycleOwner, Observer {

            // A result can be redelivered while the entry is empty; this guard keeps it from
            // counting as another attempt.
            if (pin.value.isNullOrEmpty()) return@Observer
            checkUserPinIfBlocked(it)
            if (it) {
                // The cast assumes this dialog is hosted by HomeActivity.
                val requireActivityHome = requireActivity()
                (requireActivityHome as HomeActivity).resetTimer()
            }
        })

        // Opens the biometric prompt immediately when the user has enabled it.
        checkFingerPrint()

        // Clears the flag and then routes by the stored country code, so this navigation happens
        // once per request.
        if (fromResetPin){
            Handler().postDelayed(
                {
                    fromResetPin = false
                    if("${defaultPrefs.countryCode}" == CountryCode.UZ.name)
                        findNavController().navigateSafe(R.id.action_global_homeUzFragment)
                    else
                        findNavController().navigateSafe(R.id.action_global_homeFragment)
            }, 300 /*delay*/)
        }

        // The first back press shows a toast and arms the flag for 2 seconds; a second press
        // within that window finishes every activity in the task. Returning true consumes the key.
        var doubleBackToExitPressedOnce = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                if (doubleBackToExitPressedOnce)
                    activity?.finishAffinity()
                doubleBackToExitPressedOnce = true
                Toast.makeText(requireContext(), getString(R.string.home_double_back_exit), Toast.LENGTH_SHORT).show()
                Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                return@setOnKeyListener true

            }
            false
        }
    }

    private fun keypadClickHandler(number: Int) {
        // A fifth digit is ignored until the current entry is cleared.
        if (pin.value?.length == 4) return
        if (defaultPrefs.loginBlockedType!!.isNotEmpty()) {
            val diff = System.currentTimeMillis() - defaultPrefs.loginTime
            // For example, an hour-long block stamped 30 minutes ago gives 1800000 < 3600000, so
            // the tap is dropped.
            if (diff < getBlockedTime()) {
                return
            }
        }
        pin.value = pin.value + number.toString()
    }

    /**
     * Redraws the dots on every change by resetting all four to outlines, then filling one per
     * digit; length 3 fills dots 1 to 3. A non-empty entry also hides the error and cancels the
     * countdown.
     */
    private fun pinObserver() {

        pin.observe(viewLifecycleOwner, {
            val errorText = binding.pinErrorMessage.text
            // Leaves red error dots in place when an error is shown, so they persist until the
            // next digit is typed.
            if (errorText.isEmpty()) {
                resetPin()
            }

            val length = it.length
            when {
                length > 0 -> {
                    binding.keyboard.backspace.visibility = View.VISIBLE
                    binding.keyboard.fingerprint.visibility = View.GONE
                    binding.pinErrorMessage.text = ""
                    countDownTimer?.cancel()
                    binding.pinErrorMessage.visibility = View.GONE
                    resetPin()
                    binding.imagePin1.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.pin_circle_full
                        )
                    )
                }
                // Brings the fingerprint button back only when biometrics are available and
                // enabled.
                !hideFingerPrint -> {
                    binding.keyboard.fingerprint.visibility = View.VISIBLE
                    binding.keyboard.backspace.visibility = View.GONE
                }
            }
            if (length > 1) binding.imagePin2.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pin_circle_full
                )
            )
            if (length > 2) binding.imagePin3.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pin_circle_full
                )
            )
            if (length > 3) binding.imagePin4.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pin_circle_full
                )
            )
        })

    }

    /**
     * Skips the work when detached, because the timer's onFinish can call it.
     */
    internal fun resetPin() {
        context?.let {
            binding.imagePin1.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pin_circle
                )
            )
            binding.imagePin2.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pin_circle
                )
            )
            binding.imagePin3.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pin_circle
                )
            )
            binding.imagePin4.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pin_circle
                )
            )
        }
    }

    /**
     * Subtracts the time already elapsed since loginTime; right after loginTime is stamped, almost
     * the full length remains.
     */
    private fun setTimer(timer: Long) {
        val diff = System.currentTimeMillis() - defaultPrefs.loginTime
        val leftTime = timer - diff
        binding.pinErrorMessage.visibility = View.VISIBLE
        countDownTimer(leftTime)
    }

    /**
     * Shakes horizontally with shrinking amplitude over 700 ms and ends back at 0.
     */
    private fun shake(target: View) {
        val objectAnimator = ObjectAnimator.ofFloat(target, "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        objectAnimator.duration = 700
        objectAnimator.start()
    }

    private fun wrongPin(text: String) {
        // Clearing first matters: pinObserver resets the dots on this change, and the error
        // drawables set below then stay on top.
        pin.value = ""
        binding.pinErrorMessage.visibility = View.VISIBLE
        binding.pinErrorMessage.text = text
        binding.imagePin1.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pin_circle_error
            )
        )
        binding.imagePin2.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pin_circle_error
            )
        )
        binding.imagePin3.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pin_circle_error
            )
        )
        binding.imagePin4.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pin_circle_error
            )
        )
        shake(binding.constraintLayout7)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the dialog is built with the full-screen style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Cancels any biometric prompt still showing so it doesn't outlive the dialog; the prompt only
     * exists once checkFingerPrint has built it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::biometricPrompt.isInitialized)
            biometricPrompt.cancelAuthentication()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    fun setFromResetPin(fromResetPin: Boolean) {
        this.fromResetPin = fromResetPin
    }

    /**
     * Shared by the PIN and fingerprint paths. It clears the lockout state, empties the entry,
     * broadcasts the dismissal action, and updates flags. pinCodeEvent is only changed from false,
     * so a null value stays null. dismissAllowingStateLoss still works after the state has been
     * saved.
     */
    fun succeedPin() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }

        Handler(Looper.getMainLooper()).post {
            clearAll()
            pin.postValue("")
            val returnIntent = Intent()
            returnIntent.action = "tj.alif.mobi.services.PIN_SCREEN_DISMISSED"

            context?.sendBroadcast(returnIntent)

            if (EventBus.pinCodeEvent.value == false)
                EventBus.pinCodeEvent.value = true

            Utils.isLoginFragment = false
            tj.alif.mobi.core.common.utils.Utils.isPassedPin = true

            dismissAllowingStateLoss()

            (activity as? HomeActivity)?.resetTimer()
        }
    }
}
