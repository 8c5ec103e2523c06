/*
 * Runs the four-digit PIN screen for sign-in, PIN check, PIN change, sign-up, forgotten PIN and
 * password reset, and setupScreen picks one mode from the fragment arguments. Keypad digits go
 * into the view model's pin LiveData, where one observer redraws the dots and each mode adds its
 * own observer on pin, pinVerified or checkPin. The new-PIN modes take the PIN twice, into
 * pinEntered and then pinConfirmed, before sending the matching request; a successful payload is
 * written to the shared preferences and goHome navigates on. Failed check-PIN attempts are tracked
 * in preferences and escalate from a ten-minute block to a one-hour block, then back to
 * registration.
 */
package tj.alif.mobi.registration

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.Executors
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isUseBiometric
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginBlockedType
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginCounter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginTime
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.profileUserId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.PinFragmentBinding
import tj.alif.mobi.registration.utils.managers.ReminderManager
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.runAppBackgroundMode

@AndroidEntryPoint(Fragment::class)
class PinAndTouchIDFragment : Hilt_PinAndTouchIDFragment() {
	/**
	 * Lazy, so the binding is created once per fragment instance and the same root is returned if
	 * the view is created again.
	 */
	internal val binding by lazy {
		PinFragmentBinding.inflate(layoutInflater)
	}
	internal val viewModel: PinAndTouchIdViewModel by viewModels()
	private var navController: NavController? = null
	/**
	 * Set by goHome so its navigation and preference reset run at most once, even if a fingerprint
	 * success and a PIN success both arrive.
	 */
	private var isFragmentBusy: Boolean = false
	/**
	 * The second entry of a new PIN. It is compared with pinEntered, and wrongPin sets both to "",
	 * which isNullOrEmpty treats like null, so entry starts over.
	 */
	private var pinConfirmed: String? = null
	private var pinEntered: String? = null
	private var backButtonCallback: OnBackPressedCallback? = null
	/**
	 * True when the fingerprint key must stay hidden. The pin observer reads it each time the PIN
	 * becomes empty.
	 */
	private var hideFingerPrint = false
	private var forgetPin = false
	private var countDownTimer: CountDownTimer? = null
	/**
	 * initDataBinding overwrites this from the "isBackDisabled" argument before the back callback
	 * is built, so that argument decides whether the callback starts enabled.
	 */
	private var isBack = true

	lateinit var defaultPrefs: SharedPreferences

	lateinit var biometricPrompt: BiometricPrompt

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		// The host must be an AppCompatActivity, or this cast throws.
		val actionBar = (activity as AppCompatActivity).supportActionBar
		if (actionBar != null) {
			actionBar.hide()
		}
		binding.lifecycleOwner = this
		navController = findNavController()

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancelling the timer stops onTick from writing to the error text after the fragment is
		// destroyed.
		backButtonCallback?.remove()
		countDownTimer?.cancel()
	}

	@SuppressLint("UnsafeOptInUsageError")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs first because it assigns defaultPrefs and isBack, and both are used later in this
		// method and throughout the class.
		initDataBinding()
		val imm =
			requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		// The PIN is typed on the on-screen keypad, so any open soft keyboard is closed.
		imm.hideSoftInputFromWindow(requireView().windowToken, 0)

		// While enabled, back presses go to runAppBackgroundMode instead of the default back
		// navigation.
		backButtonCallback = object : OnBackPressedCallback(isBack) {
			override fun handleOnBackPressed() {
				runAppBackgroundMode(requireContext())
			}
		}
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			backButtonCallback!!
		)
	}

	private fun initDataBinding() {
		binding.viewModel = viewModel

		// defaultPrefs is lateinit, so any method that reads it before this line throws.
		defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

		// Falls back to the stored walletNumber when no "phone" argument was passed.
		// requireArguments throws if the fragment has no arguments.
		val phone =
			requireArguments().getString("phone", defaultPrefs.walletNumber)
		val otpCode = requireArguments().getString("otp")
		val isSignUp = arguments?.getBoolean("isSignUp") ?: false
		val isResetPassword = arguments?.getBoolean("isResetPassword") ?: false
		val isChangePin = arguments?.getBoolean("isChangePin") ?: false
		val isCheckPin = arguments?.getBoolean("isCheckPin") ?: false
		forgetPin = arguments?.getBoolean("isForgot") ?: false

		// The fingerprint key stays visible only in check-PIN mode, with biometrics ready and
		// enabled in preferences and no reset flag. Example: plain sign-in has no flags, so the
		// else branch hides it.
		if ((isChangePin || isCheckPin || isSignUp) && Utils.isFingerPrintReady) {
			if (!defaultPrefs.isUseBiometric || isChangePin || isSignUp || isResetPassword) {
				binding.keyboard.fingerprint.visibility = View.GONE
				binding.keyboard.backspace.visibility = View.VISIBLE
				hideFingerPrint = true
			}
		} else {
			binding.keyboard.fingerprint.visibility = View.GONE
			binding.keyboard.backspace.visibility = View.VISIBLE
			hideFingerPrint = true
		}

		setupScreen(isChangePin, isSignUp, isCheckPin, forgetPin, isResetPassword)

		isBack = requireArguments().getBoolean("isBackDisabled")

        // postValue delivers on a later main-thread pass, so these values cannot yet be read
        // through .value while the observers below are being registered.
        viewModel.isChangePin.postValue( isChangePin );
        viewModel.forgotPin.postValue( forgetPin );
        viewModel.phoneNumber.postValue( phone );
        viewModel.otp.postValue( otpCode );
        viewModel.isSignUp.postValue( isSignUp );
        viewModel.resetPassword.postValue( isResetPassword );
        viewModel.hashedPin.postValue( defaultPrefs.pinCode );
        // Throws if no country code is stored.
        SettingsHelper.countryCode = defaultPrefs.countryCode!!


		// Redraws the dots from the PIN length. Example: "12" has count 2, so dots 1 and 2 are
		// drawn full and dots 3 and 4 stay empty after resetPin.
		viewModel.pin.observe(viewLifecycleOwner) {
			val count = it.count()
			// Skipped while an error is shown, so the red dots from wrongPin stay up when it
			// clears the PIN.
			if (binding.pinErrorMessage.text.isEmpty()) resetPin()

			// The first digit removes any error or countdown and restores the description before
			// the dots are drawn.
			if (count > 0) {
				binding.keyboard.backspace.visibility = View.VISIBLE
				binding.keyboard.fingerprint.visibility = View.GONE
				binding.pinErrorMessage.text = ""
				countDownTimer?.cancel()
				binding.pinErrorMessage.visibility = View.GONE
				// Needs showDesc to hold a value. confirmationPin and signIn set it to true.
				binding.desc.visibility = if (viewModel.showDesc.value!!) View.VISIBLE else View.INVISIBLE
				resetPin()
				binding.imagePin1.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.pin_circle_full
					)
				)
			} else {
				// An empty PIN swaps backspace for the fingerprint key unless hideFingerPrint is
				// set.
				if (!hideFingerPrint) {
					binding.keyboard.fingerprint.visibility = View.VISIBLE
					binding.keyboard.backspace.visibility = View.GONE
				}
			}
			if (count > 1) {
				binding.imagePin2.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.pin_circle_full
					)
				)
			}
			if (count > 2) {
				binding.imagePin3.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.pin_circle_full
					)
				)
			}
			if (count > 3) {
				binding.imagePin4.setImageDrawable(
					ContextCompat.getDrawable(
						requireContext(),
						R.drawable.pin_circle_full
					)
				)
			}
		}

		/**
		 * pin-code clicking functionality
		 */
		typingKeyboard()

		/**
		 * forgot button clicking
		 */
		binding.keyboard.btnForgot.setOnClickListener {
			Utils.isLoginFragment = false
			EventBus.pinCodeEvent.value = true

			val args = bundleOf(
				"phone" to viewModel.phoneNumber.value,
				"otp" to viewModel.otp.value?.replace("\\D".toRegex(), ""),
			)
			// The reset screen is chosen by the phone's prefix. This phone comes from the argument
			// or the stored wallet number.
			if (!phone.startsWith("+998")) {
				goToScreenById(
					R.id.action_pinAndTouchIDFragment_to_resetPinTjFragment,
					args,
				)
			} else {
				goToScreenById(
					R.id.action_pinAndTouchIDFragment_to_resetPinFragment,
					args,
				)
			}
		}

		binding.keyboard.fingerprint.setOnClickListener {
			checkFingerPrint()
		}
		binding.icBack.setOnClickListener { view: View ->
			Navigation.findNavController(view).navigateUp()
		}

		// An "Exit" result closes every activity in the task, but only while the fragment is
		// attached.
		setFragmentResultListener("Exit") { _: String, _: Bundle ->
			if (activity != null) {
				requireActivity().finishAffinity()
			}
		}

		getMyIdError()

		// Stores the returned code on the view model and runs signUp again.
		setFragmentResultListener("ResultCode") { _: String, bundle: Bundle ->
			viewModel.identificationCode = bundle.getString("code").toString()
			signUp()
		}
	}

	private fun animation(view: View, delay: Long) {
		// Moves between +25 and -25 px, 400 ms per leg, reversing each time. A repeatCount of 25
		// gives 26 legs, about 10.4 s after the start delay.
		ObjectAnimator.ofFloat(view, "translationY", 25f, -25f)
			.apply {
				duration = 400
				repeatMode = ValueAnimator.REVERSE
				startDelay = delay
				repeatCount = 25
				start()
			}
	}

	/**
	 * The first stage of a PIN change: the current PIN is checked. Results are ignored until the
	 * PIN has four digits.
	 */
	private fun changePin() {
		binding.messageView.text = getString(R.string.pin_enter_current_code)
		viewModel.checkPin.observe(viewLifecycleOwner) {
			if (viewModel.pin.value?.count() != 4) return@observe
			if (it) {
				view?.let {
					viewModel.oldPin = viewModel.pin.value!!
					viewModel.pin.value = ""
					// Set to false before confirmationPin registers its pinVerified observer. A
					// LiveData observer receives the current value when it attaches, so a stale
					// true would otherwise count as the first new entry.
					viewModel.pinVerified.value = false
					confirmationPin(changePin = true)
				}
			} else {
				val errorMessage = getString(R.string.pin_incorrect)
				wrongPin(errorMessage)
			}
		}
	}

	private fun changePinConfirmed() {
		// A 200 response with a payload saves the new PIN and token and goes home. A 200 without a
		// payload does nothing. Any other code restores the prompt and shows the server message.
		viewModel.changePin().observe(viewLifecycleOwner) {
			when (it.code) {
				200 -> {
					it.payload?.let { payload ->
						defaultPrefs.pinCode = payload.pin
						defaultPrefs.authToken = payload.authToken
						goHome()
					}
				}

				else -> {
					binding.messageView.text = getString(R.string.pin_set_code)
					wrongPin(it.message)
				}
			}
		}
	}

	/**
	 * The biometric prompt opens only when biometrics are ready and enabled in preferences.
	 * Otherwise the method only resets the prompt text.
	 */
	private fun checkFingerPrint() {
		if (Utils.isFingerPrintReady) {
			if (defaultPrefs.isUseBiometric) {
				binding.messageView.text = getString(R.string.pin_enter_current)
				// The authentication callback runs on this executor's thread, not the main thread.
				// goHome moves its navigation onto the UI thread.
				val executor = Executors.newSingleThreadExecutor()

				biometricPrompt =
					BiometricPrompt(
						this, executor,
						object : BiometricPrompt.AuthenticationCallback() {
							// Only success is handled, so a failed or cancelled scan leaves the
							// user on the keypad.
							override fun onAuthenticationSucceeded(
								result: BiometricPrompt.AuthenticationResult,
							) {
								super.onAuthenticationSucceeded(result)
								goHome()
							}
						})

				val promptInfo =
					BiometricPrompt.PromptInfo.Builder()
						.setTitle(getString(R.string.pin_login_by_fingerprint))
						.setDescription(getString(R.string.pin_app_request))
						.setNegativeButtonText(getString(R.string.no))
						.build()

				biometricPrompt.authenticate(promptInfo)
				return
			}
		}
		binding.messageView.text = getString(R.string.pin_enter_code)
	}

	private fun checkPin() {
		binding.iconMobi.visibility = View.VISIBLE
		binding.icBack.visibility = View.INVISIBLE
		// The block length comes from the stored block type: 3,600,000 ms (60 minutes), 600,000 ms
		// (10 minutes), or 0 when there is no block. Any other stored value does nothing.
		viewModel.pinVerified.observe(viewLifecycleOwner) {
			when (defaultPrefs.loginBlockedType) {
				"blocked_hour" -> checkUserPinIfBlocked(it, 3600000L)
				"blocked_10_minutes" -> checkUserPinIfBlocked(
					it,
					600000L
				)

				"" -> checkUserPinIfBlocked(it, 0L)
			}
		}

		// The fingerprint prompt opens as soon as the screen is set up.
		checkFingerPrint()
	}

	/**
	 * loginTime marks the start of a block. Example: a ten-minute block stamped 4 minutes ago
	 * gives 240,000 < 600,000, so only the remaining 6:00 is shown and the PIN is not evaluated.
	 * Once the block has passed, each failure lowers loginCounter. Starting from 2, the third
	 * straight failure escalates "" to ten minutes, ten minutes to one hour, and one hour to a
	 * full reset and registration.
	 */
	private fun checkUserPinIfBlocked(
		pinVerified: Boolean,
		blockedTimer: Long,
	) {
		val currentTime = System.currentTimeMillis()
		val existingLoginTime = defaultPrefs.loginTime
		// With no block type the limit is 0, so this passes whenever the clock has not gone
		// backwards.
		if ((currentTime - existingLoginTime) >= blockedTimer) {
			if (pinVerified) {
				goHome()
			} else {
				if (defaultPrefs.loginCounter != 0) {
					wrongPin(
						getString(
							R.string.pin_incorrect_left,
							defaultPrefs.loginCounter,
						),
					)
					// Decremented after the message, so the message shows the count before this
					// failure. Example: 2 is shown and 1 is stored.
					defaultPrefs.loginCounter = defaultPrefs.loginCounter - 1
				} else {
					// The counter is refilled when a new block begins, so the next stage again
					// allows three attempts.
					defaultPrefs.loginCounter = 2
					defaultPrefs.loginTime = Date().time

					when (defaultPrefs.loginBlockedType) {
						"" -> {
							defaultPrefs.loginBlockedType = "blocked_10_minutes"
							setTimer(600000L)
						}

						"blocked_10_minutes" -> {
							defaultPrefs.loginBlockedType = "blocked_hour"
							setTimer(3600000L)
						}

						"blocked_hour" -> {
							wrongPin(getString(R.string.pin_incorrect))
							// Cleared before going to registration, so a later login starts with
							// no block.
							clearAll()
							goToScreenById(R.id.action_global_registration)
						}
					}
				}
			}
		} else {
			setTimer(blockedTimer)
		}
	}

	/**
	 * Restores the counter to 2, no block type and a zero login time. goHome calls this, so a
	 * successful login erases the failure history.
	 */
	private fun clearAll() {
		defaultPrefs.loginCounter = 2
		defaultPrefs.loginBlockedType = ""
		defaultPrefs.loginTime = 0
	}

	/**
	 * Two-step new-PIN entry driven by pinVerified. The first true value stores the PIN in
	 * pinEntered after a 1 s progress dialog. The second compares the entry with it and, on a
	 * match, runs the action for the one flag setupScreen passed.
	 */
	private fun confirmationPin(
		signUp: Boolean = false,
		isForgot: Boolean = false,
		changePin: Boolean = false,
		isResetPassword: Boolean = false,
	) {
		binding.messageView.text = getString(R.string.pin_set_code)
		binding.desc.visibility = View.VISIBLE
		viewModel.showDesc.value = true
		binding.keyboard.btnForgot.visibility = View.GONE

		viewModel.pinVerified.observe(viewLifecycleOwner) {
			if (it) {
				// The 1000 ms delay shows the progress dialog before the PIN is cleared and
				// confirmation is requested.
				if (pinEntered.isNullOrEmpty()) {
					AlifAlert.showProgressDialog(true, parentFragmentManager)
					val handler = Handler()
					handler.postDelayed({
						AlifAlert.showProgressDialog(false)
						pinEntered = viewModel.pin.value
						viewModel.pin.value = ""
						binding.messageView.text = getString(R.string.pin_code_confirm)
					}, 1000)
				} else if (pinConfirmed.isNullOrEmpty()) {
					pinConfirmed = viewModel.pin.value
					// Example: "1234" then "1243" does not match, so wrongPin resets both entries
					// and the user starts again.
					if (pinConfirmed == pinEntered) {
						// Puts the confirmed PIN back on the view model so the request below can
						// read it.
						viewModel.pin.postValue(pinConfirmed)

						when {
							signUp -> signUp()
							isForgot -> isForgot()
							changePin -> changePinConfirmed()
							isResetPassword -> resetPassword()
						}
					} else {
						binding.messageView.text = getString(R.string.pin_set_code)
						wrongPin(getString(R.string.pin_mismatch))
					}
				}
			}
		}
	}

	/**
	 * Ticks every second. Example: 125,000 ms gives minutes 2 and seconds 5, shown as "02:05".
	 * Minutes are not capped, so a full hour shows "60:00".
	 */
	private fun countDownTimer(remainTime: Long) {
		countDownTimer?.cancel()
		// counts down the remaining block time in the error message
		countDownTimer = object : CountDownTimer(remainTime, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				val minutes = millisUntilFinished / 60000
				val seconds = millisUntilFinished / 1000 % 60
				binding.pinErrorMessage.text = String.format("%02d:%02d", minutes, seconds)
			}

			override fun onFinish() {
				binding.pinErrorMessage.text = ""
				binding.pinErrorMessage.visibility = View.GONE
			}
		}.also { it.start() }
	}

	/**
	 * Settings and config are set up on every call, before the busy guard. Only the reset, flags,
	 * navigation and broadcast are guarded.
	 */
	internal fun goHome(bundle: Bundle = bundleOf()) {
		ReminderManager.stopAlert(requireContext())
		// Whitespace is stripped from the wallet number, so "12 34 56" becomes "123456".
		SettingsHelper.initSettings("${defaultPrefs.countryCode}", (defaultPrefs.walletNumber ?: "").replace("\\s".toRegex(), ""), "${defaultPrefs.profileUserId}")
		viewModel.setUpConfigData(requireContext())

		if (isFragmentBusy) return
		clearAll()
		isFragmentBusy = true
		// Navigation runs on the UI thread because this method can be called from the biometric
		// executor.
		activity?.runOnUiThread {
			view?.let {
				Utils.isLoginFragment = false
				tj.alif.mobi.core.common.utils.Utils.isPassedPin = true
				EventBus.pinCodeEvent.value = true
				val isLoginBundle = bundleOf(
					Pair("isLogin", true),
				)

				// UZ accounts go to their own home screen. All others go to the root screen with
				// isLogin set.
				if (defaultPrefs.countryCode == CountryCode.UZ.name) {
					navigateSafe(findNavController(), R.id.action_global_homeUzFragment)
				} else {
					navigateSafe(
						findNavController(),
						R.id.action_global_rootFragment,
						isLoginBundle,
					)
				}

				// notify listeners that the pin screen has been dismissed
				val intent =
					Intent().apply {
						action = "tj.alif.mobi.services.PIN_SCREEN_DISMISSED"
						addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					}
				requireContext().sendBroadcast(intent)
			}
		}
	}

	private fun isForgot() {
		// The request body includes the UZ-only resetCode fields and an identificationCode only
		// when that argument is non-empty.
		val transferData = JSONObject()
		transferData.put("otp", arguments?.getString("otp", ""))
		transferData.put("action", "reset")
		if (SettingsHelper.countryCode == CountryCode.UZ.name) {
			transferData.put(
				"resetCode",
				arguments?.getString("resetCode", ""),
			)
			transferData.put("resetCodeTo", "sms")
		}
		transferData.put("phone", arguments?.getString("phone", ""))
		transferData.put("pin", viewModel.pin.value)
		context?.let {
			transferData.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(it))
		}
		if (arguments?.getString("identificationCode").isNotNullOrEmpty()) {
			transferData.put(
				"identificationCode",
				requireArguments().getString("identificationCode"),
			)
		}
		AlifAlert.showProgressDialog(true, parentFragmentManager)
		viewModel.getProfile(transferData).observe(viewLifecycleOwner) {
			AlifAlert.showProgressDialog(false)
			when (it.code) {
				200 -> {
					it.payload?.let { payload ->
						defaultPrefs.pinCode = payload.pin
						defaultPrefs.authToken = payload.authToken
						defaultPrefs.walletNumber = payload.phone
						defaultPrefs.profileUserId = payload.id
						// Country ids map 1 to TJ, 2 to UZ and 3 to RU. Any other id falls back to
						// TJ.
						defaultPrefs.countryCode = when (payload.countryId) {
								1 -> CountryCode.TJ.name
								2 -> CountryCode.UZ.name
								3 -> CountryCode.RU.name
								else -> CountryCode.TJ.name
							}
						goHome()
					}
				}

				else -> {
					// Any non-200 code shows the server message and leaves the user on this
					// screen.
					AlifAlert.showAlert(requireContext(), message = it.message)
				}
			}
		}
	}

	private fun resetPassword() {
		AlifAlert.showProgressDialog(true, parentFragmentManager)
		// Same handling as isForgot. A payload only arrives with a 200 response and is saved
		// before going home.
		viewModel.resetPassword(requireContext()).observe(viewLifecycleOwner) { it ->
			AlifAlert.showProgressDialog(false)
			when (it.code) {
				200 -> {
					it.payload?.let { payload ->
						defaultPrefs.authToken = payload.authToken
						defaultPrefs.pinCode = payload.pin
						defaultPrefs.walletNumber = payload.phone
						defaultPrefs.profileUserId = payload.id
						defaultPrefs.countryCode = when (payload.countryId) {
								1 -> CountryCode.TJ.name
								2 -> CountryCode.UZ.name
								3 -> CountryCode.RU.name
								else -> CountryCode.TJ.name
							}
						defaultPrefs.countryCode = when (payload.countryId) {
								1 -> CountryCode.TJ.name
								2 -> CountryCode.UZ.name
								3 -> CountryCode.RU.name
								else -> CountryCode.TJ.name
							}
						goHome()
					}
				}

				else -> {
					AlifAlert.showAlert(requireContext(), message = it.message)
				}
			}
		}
	}

	/**
	 * Sets all four dots back to empty.
	 */
	internal fun resetPin() {
		binding.imagePin1.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle,
			),
		)
		binding.imagePin2.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle,
			),
		)
		binding.imagePin3.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle,
			),
		)
		binding.imagePin4.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle,
			),
		)
	}

	private fun setTimer(blockedTimer: Long) {
		val currentTime = System.currentTimeMillis()
		val existingLoginTime = defaultPrefs.loginTime
		// Example: in an hour block with 50 minutes elapsed, 3,600,000 - 3,000,000 = 600,000 ms
		// remain, shown as "10:00".
		var remainTime = blockedTimer - (currentTime - existingLoginTime)
		binding.pinErrorMessage.visibility = View.VISIBLE
		countDownTimer(remainTime)
	}

	private fun setupScreen(
		isChangePin: Boolean,
		isSignUp: Boolean,
		isCheckPin: Boolean,
		isForgot: Boolean,
		isResetPassword: Boolean,
	) {
		// The first true flag wins, in this order: check, change, sign-up, forgot, reset. With no
		// flag the screen signs in.
		when {
			isCheckPin -> {
				checkPin()
			}

			isChangePin -> {
				changePin()
			}

			isSignUp -> {
				confirmationPin(signUp = true)
			}

			isForgot -> {
				confirmationPin(isForgot = true)
			}

			isResetPassword -> {
				confirmationPin(isResetPassword = true)
			}

			else -> {
				signIn()
			}
		}
	}

	/**
	 * Swings the keypad sideways with shrinking amplitude over 700 ms and ends at 0, so it returns
	 * to its place.
	 */
	private fun shake() {
		ObjectAnimator.ofFloat(
			binding.constraintLayout7, "translationX",
			0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f,
		).apply {
			duration = 700
			start()
		}
	}

	/**
	 * Start delays step by 100 ms, so the dots move one after another rather than together.
	 */
	internal fun showAnimation() {
		animation(binding.imagePin1, 0)
		animation(binding.imagePin2, 100)
		animation(binding.imagePin3, 200)
		animation(binding.imagePin4, 300)
	}

	private fun signIn() {
		if (binding.pinErrorMessage.text.isEmpty()) binding.desc.visibility = View.VISIBLE
		binding.messageView.text = getString(R.string.pin_enter_code)
		viewModel.showDesc.value = true
		// Once four digits are present and no request is loading, each emission starts a new
		// getPin request, and SignInResultHandler receives its result.
		viewModel.pin.observe(viewLifecycleOwner) {
			if (viewModel.pin.value?.count() != 4 || viewModel.loading) return@observe
			viewModel.getPin().observe(viewLifecycleOwner, SignInResultHandler(this))
		}
	}

	private fun signUp() {
		AlifAlert.showProgressDialog(true, parentFragmentManager)
		val country = "${defaultPrefs.countryCode}"
		val selectedLanguage = defaultPrefs.selectedLanguage
		// The sign-up request uses the stored country and language. The progress dialog stays up
		// until a response arrives.
		viewModel.signUp(country, selectedLanguage, requireContext()).observe(viewLifecycleOwner) {
			AlifAlert.showProgressDialog(false)
			when (it.code) {
				200 -> {
					it.payload?.let { payload ->
						defaultPrefs.authToken = payload.authToken
						defaultPrefs.pinCode = payload.pin
						defaultPrefs.walletNumber = payload.phone
						defaultPrefs.profileUserId = payload.id
						defaultPrefs.countryCode = when (payload.countryId) {
								1 -> CountryCode.TJ.name
								2 -> CountryCode.UZ.name
								3 -> CountryCode.RU.name
								else -> CountryCode.TJ.name
							}
						defaultPrefs.countryCode = when (payload.countryId) {
								1 -> CountryCode.TJ.name
								2 -> CountryCode.UZ.name
								3 -> CountryCode.RU.name
								else -> CountryCode.TJ.name
							}
						AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.REGISTRATION)
						goHome(bundleOf("signUp" to true))
					}
				}

				// This response code opens the MyId screen instead of showing an alert.
				1574 -> {
					goToScreenById(R.id.action_global_MyIdFragment)
				}

				// A 403 for UZ opens the device-unblock screen with the phone number. Other
				// countries see the server message.
				403 -> {
					if (SettingsHelper.countryCode == CountryCode.UZ.name) {
						goToScreenById(
							R.id.action_pinAndTouchIDFragment_to_unblockDeviceFragment,
							bundleOf("phoneNumber" to viewModel.phoneNumber.value),
						)
					} else {
						AlifAlert.showAlert(requireContext(), message = it.message)
					}
				}

				else -> {
					AlifAlert.showAlert(requireContext(), message = it.message)
				}
			}
		}
	}

	@SuppressLint("UnsafeOptInUsageError")
	private fun typingKeyboard() {
		binding.keyboard.oneWrapper.setOnClickListener {
			viewModel.keypadClickHandler(1)
		}
		binding.keyboard.twoWrapper.setOnClickListener { viewModel.keypadClickHandler(2) }
		binding.keyboard.threeWrapper.setOnClickListener { viewModel.keypadClickHandler(3) }
		binding.keyboard.fourWrapper.setOnClickListener { viewModel.keypadClickHandler(4) }
		binding.keyboard.fiveWrapper.setOnClickListener { viewModel.keypadClickHandler(5) }
		binding.keyboard.sixWrapper.setOnClickListener { viewModel.keypadClickHandler(6) }
		binding.keyboard.sevenWrapper.setOnClickListener { viewModel.keypadClickHandler(7) }
		binding.keyboard.eightWrapper.setOnClickListener { viewModel.keypadClickHandler(8) }
		binding.keyboard.nineWrapper.setOnClickListener { viewModel.keypadClickHandler(9) }
		binding.keyboard.zeroWrapper.setOnClickListener { viewModel.keypadClickHandler(0) }
		binding.keyboard.backspace.setOnClickListener { viewModel.clearButtonHandler() }
	}

	/**
	 * Marks the dots red, shakes the keypad and shows the error. Both new-PIN entries and the PIN
	 * are then reset.
	 */
	internal fun wrongPin(error: String) {
		binding.imagePin1.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle_error,
			),
		)
		binding.imagePin2.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle_error,
			),
		)
		binding.imagePin3.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle_error,
			),
		)
		binding.imagePin4.setImageDrawable(
			ContextCompat.getDrawable(
				requireContext(), R.drawable.pin_circle_error,
			),
		)
		shake()
		binding.desc.visibility = View.INVISIBLE
		binding.pinErrorMessage.visibility = View.VISIBLE
		// The text is set before the PIN is cleared. setValue notifies observers at once, so the
		// pin observer sees the error and keeps the red dots.
		binding.pinErrorMessage.text = error
		pinConfirmed = ""
		pinEntered = ""
		viewModel.pin.value = ""
	}
}
