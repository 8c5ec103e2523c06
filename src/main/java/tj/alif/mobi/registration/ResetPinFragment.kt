/*
 * Runs the PIN-reset screen. It asks the server how a reset code can be delivered, sends the code
 * by email or SMS (sometimes after a biometric prompt, a MyId sheet or a SIM-push step), checks
 * the code the user types and then moves on to set a new PIN. Every server call goes through
 * viewModel.authPinReset with one shared JSONObject, paramObject, whose keys are added and removed
 * between steps, so each request depends on which calls ran before it. onViewCreated must run
 * initDataBinding before checkVerifiedEmail, because the first reads phone from the arguments and
 * the second sends it.
 */
package tj.alif.mobi.registration

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.FragmentResetPinBinding
import tj.alif.mobi.feature.uz.myid.presentation.ui.dialogs.MyIdBottomSheetDialog
import tj.alif.mobi.help.SupportFragment
import tj.alif.mobi.home.PinDialogFragment
import tj.alif.mobi.utils.Utils

/**
 * Fragment with Hilt injection. The user can exit to registration through signOut, or leave
 * through navigateBackState.
 */
@AndroidEntryPoint(Fragment::class)
class ResetPinFragment : Hilt_ResetPinFragment() {

    /**
     * Inflated lazily on first access, so onCreateView and later view lookups share the same
     * binding object.
     */
    private val binding by lazy {
        FragmentResetPinBinding.inflate(layoutInflater)
    }
    private lateinit var supportFragment: SupportFragment

    private val viewModel: ResetPinViewModel by viewModels()
    /**
     * Request body reused by every authPinReset call. checkVerifiedEmail adds action, phone,
     * deviceId and otp. sendOtpBy and sendSmsAgain set resetCodeTo. verifyPin adds resetCode. The
     * fragment-result listener adds identificationCode and isSimPushRequested.
     */
    private val paramObject = JSONObject()
    /**
     * Set from the first server reply. When true, the send button requests the code by email
     * instead of SMS.
     */
    private var hasVerifiedEmail = false
    private var maskedEmail = ""

    private val tel: String by lazy {
        if (SettingsHelper.getCountryCode() == CountryCode.TJ.name) "900" else "+998 55 512 1212"
    }

    /**
     * Dialog built anew on each sendOtpBy reply. sendSmsAgain and verifyPin act on whichever
     * instance is current.
     */
    internal var smsDialog: SMSCodeDialogFragment? = null
    /**
     * When true, the send button opens the MyId sheet instead of sending a code, and onViewCreated
     * skips checkVerifiedEmail.
     */
    private var verifiedFaceId = false
    internal var phone = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Sends the base request before any code is requested. On code 200 with a payload it stores
     * the email flag and masked address. On 1574 it switches the screen into MyId mode. On any
     * other reply it shows the server message.
     */
    private fun checkVerifiedEmail() {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        // These keys stay in paramObject for every later request. deviceId is added only while the
        // fragment is attached to a context.
        paramObject.put("action", "reset")
        paramObject.put("phone", phone)
        context?.let { paramObject.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(it)) }
        paramObject.put("otp", arguments?.getString("otp"))
        val data = viewModel.authPinReset(paramObject)
        data.observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            if (it.code == 200 && it.payload != null) {
                hasVerifiedEmail = it.payload?.hasVerifiedEmail!!
                maskedEmail = it.payload?.masked!!
                if (hasVerifiedEmail) {
                    binding.sendSmsBtn.text = getString(R.string.reset_pin_send_email)
                }
            } else if (it.code == 1574) {
                setVerifiedFaceId(true)
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }


    private lateinit var biometricPrompt: BiometricPrompt
    private val biometricExecutor = Executors.newSingleThreadExecutor()
    /**
     * Observes the SIM-push check for the given URI and passes each emitted Boolean to the
     * callback.
     */
    private fun getSimPushStatus(url: String, status: (status: Boolean) -> Unit) {
        viewModel.checkSimPushStatus(url).observe(viewLifecycleOwner) {
            status.invoke(it)
        }
    }

    private fun initDataBinding() {
        // Must run before checkVerifiedEmail, which copies phone into the request.
        phone = arguments?.getString("phone")!!
        // Picks the delivery route in order: email if verified, then MyId if face verification is
        // required, then SMS behind a biometric prompt when the device supports it, otherwise
        // plain SMS.
        binding.sendSmsBtn.setOnClickListener {
            if (hasVerifiedEmail)
                sendOtpBy("email")
            else if (verifiedFaceId) {
                AlifAlert.showProgressDialog(false)
                val bottom = MyIdBottomSheetDialog()
                bottom.setOnConfirmListener {
                    bottom.findNavController()
                        .navigateSafe(R.id.action_global_MyIdFragment)
                    bottom.dismiss()
                }
                bottom.setData(R.string.myid_info_reset_pin)
                bottom.show(childFragmentManager, "MyIdBottomSheetDialog")
            } else {
                if (Utils.checkDeviceHasBiometric(requireContext())) {
                    val executor = biometricExecutor
                    // The callback runs on biometricExecutor's background thread. sendOtpBy is
                    // therefore posted to the main looper, because it touches views and observes
                    // LiveData. Only success is handled, so a failed or cancelled prompt sends
                    // nothing.
                    biometricPrompt = BiometricPrompt(
                        this, executor,
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                val handler = Handler(Looper.getMainLooper())
                                handler.post {
                                    sendOtpBy("sms")
                                }
                            }
                        })
                    val promptInfo: BiometricPrompt.PromptInfo =
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.pin_login_by_fingerprint))
                            .setDescription(
                                getString(R.string.pin_app_request)
                            )
                            .setNegativeButtonText(getString(R.string.no)).build()
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    sendOtpBy("sms")
                }
            }
        }

        binding.exit.setOnClickListener {
            AlifAlert.showConfirmAlert(
                context = requireContext(),
                title = getString(R.string.pin_change_user_title),
                message = getString(R.string.pin_change_user_desc),
                positiveBtnText = getString(R.string.reset_pin_exit),
                negativeBtnText = getString(R.string.close),
                confirmFun = {
                    signOut()
                },
            )
        }

        binding.icBack.setOnClickListener { navigateBackState() }

        // Routes the system back button through the same logic as the toolbar back icon. The
        // callback is tied to viewLifecycleOwner, so it is dropped with the view.
        backButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackState()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backButtonCallback!!
        )

        // Receives an identification code from another screen, stores it in the request with
        // isSimPushRequested set to false, and asks for an SMS code again. verifyPin later
        // forwards this code to the next screen.
        setFragmentResultListener("ResultCode") { _, bundle ->
            val result = bundle.getString("code")
            paramObject.put("identificationCode", result)
            paramObject.put("isSimPushRequested", false)
            sendOtpBy("sms")
        }

        getMyIdError()
    }

    /**
     * Inside the normal flow this simply navigates up. When Utils.isLoginFragment is set, it
     * instead shows PinDialogFragment on the activity's fragment manager, flagged as coming from
     * reset.
     */
    private fun navigateBackState() {
        if (!Utils.isLoginFragment)
            Navigation.findNavController(requireView()).navigateUp()
        else {
            val pinDialogFragment = PinDialogFragment()
            pinDialogFragment.setFromResetPin(true)
            pinDialogFragment.show(
                requireActivity().supportFragmentManager,
                "PinDialogFragment"
            )
        }
    }

    /**
     * Requests a code through otpMethod. resetCode is removed first so that a code from an earlier
     * attempt is not sent with the new request.
     */
    internal fun sendOtpBy(otpMethod: String) {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        paramObject.put("resetCodeTo", otpMethod)
        paramObject.remove("resetCode")
        viewModel.authPinReset(paramObject).observe(viewLifecycleOwner) {
            // Example: for "email" the title uses maskedEmail; for "sms" it uses phone. The dialog
            // expects six digits and routes confirm to verifyPin and resend to sendSmsAgain.
            val statusText = if (otpMethod == "email") {
                getString(R.string.sms_code_email, maskedEmail)
            } else {
                getString(R.string.sms_code, phone)
            }
            smsDialog = SMSCodeDialogFragment.newInstance(
                title = statusText,
                isAutoDetect = true,
                isSixDigit = true,
                confirm = { otp ->
                    verifyPin(otp)
                },
                resend = {
                    sendSmsAgain(otpMethod)
                }
            )
            when (it.code) {
                201 -> {
                    AlifAlert.showProgressDialog(false)
                    smsDialog?.show(parentFragmentManager, "smsDialog")
                }

                // With a hheUri in the payload, the SIM-push status decides the route. If push is
                // available, the screen navigates to the SIM-push flow with the URI,
                // correlationId, expiresIn (0 when missing) and action "resetPin". If not, the SMS
                // dialog is shown.
                203 -> {
                    it.payload?.let { payload ->
                        payload.hheUri?.let { hheUri ->
                            getSimPushStatus(hheUri) { isPush ->
                                val bundle = bundleOf("phone" to phone)
                                if (isPush) {
                                    bundle.apply {
                                        putString("url", hheUri)
                                        putString("correlationId", it.payload?.correlationId)
                                        putInt(
                                            "expiresIn", it.payload?.expiresIn ?: 0
                                        )
                                        putString("action", "resetPin")
                                    }
                                    AlifAlert.showProgressDialog(false)
                                    view?.let { view ->
                                        Navigation.findNavController(view).navigateSafe(
                                            R.id.action_phoneNumberFragment_to_SimPushFragment,
                                            bundle
                                        )
                                    }
                                } else {
                                    AlifAlert.showProgressDialog(false)
                                    smsDialog?.show(parentFragmentManager, "smsDialog")
                                }
                            }
                        }
                    }
                }

                // For this code the user is signed out and sent back to registration.
                1510 -> {
                    AlifAlert.showProgressDialog(false)
                    signOut()
                }

                else -> {
                    AlifAlert.showProgressDialog(false)
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        }
    }

    /**
     * Same request as sendOtpBy, but on code 201 it reuses the open dialog: it clears the entered
     * digits and restarts the resend counter rather than building a new dialog.
     */
    internal fun sendSmsAgain(otpMethod: String) {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        paramObject.put("resetCodeTo", otpMethod)
        paramObject.remove("resetCode")
        viewModel.authPinReset(paramObject).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            if (it.code == 201) {
                smsDialog?.resetOtp()
                smsDialog?.sendOtpAgainCounter()
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        }
    }

    /**
     * Clears the view model data and blanks the stored auth token and PIN before navigating to
     * registration. The progress dialog is shown and hidden within this one synchronous call.
     */
    internal fun signOut() {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        val preferences = PreferenceHelper.defaultPreference(requireContext())
        viewModel.clearAll()
        preferences.authToken = ""
        preferences.pinCode = ""
        view?.let {
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_global_registration)
        }
        AlifAlert.showProgressDialog(false)
    }

    /**
     * Sends the entered code as resetCode. Both resetCode and resetCodeTo are removed on every
     * reply, so a retry needs sendOtpBy or sendSmsAgain to set resetCodeTo again.
     */
    internal fun verifyPin(otp: String) {
        AlifAlert.showProgressDialog(true, childFragmentManager)
        paramObject.put("resetCode", otp)
        viewModel.authPinReset(paramObject).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            paramObject.remove("resetCode")
            paramObject.remove("resetCodeTo")
            // On success, phone, the code, the original otp argument and isForgot=true go to the
            // PIN setup screen. Any other reply marks the code wrong inside the dialog.
            if (it.code == 200) {
                smsDialog?.dismiss()
                view?.let { view ->
                    val bundle = bundleOf()
                    with(bundle) {
                        putString("phone", phone)
                        putString("resetCode", otp)
                        putString("otp", arguments?.getString("otp"))
                        putBoolean("isForgot", true)
                        // optString returns an empty string for a missing key, so
                        // identificationCode is forwarded only after the fragment-result listener
                        // has set it.
                        if (paramObject.optString("identificationCode").isNotNullOrEmpty()) {
                            putString("identificationCode", paramObject.getString("identificationCode"))
                        }
                    }
                    Navigation.findNavController(view)
                        .navigateSafe(
                            R.id.action_resetPinFragment_to_PinAndTouchIDFragment,
                            bundle
                        )
                }
            } else smsDialog?.wrongOtp(it.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host is an AppCompatActivity and hides its action bar for this screen.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.hide()

        // Expects a SupportFragment inside this fragment's layout and sets its title to the
        // reset-PIN support text.
        supportFragment =
            childFragmentManager.findFragmentById(R.id.supportFragment) as SupportFragment
        supportFragment.supportTitle.value = resources.getString(R.string.reset_pin_support)
        initDataBinding()

        // When setVerifiedFaceId(true) was called before the view was created, the initial server
        // check is skipped.
        if (!verifiedFaceId) {
            checkVerifiedEmail()
        }
    }

    private var backButtonCallback: OnBackPressedCallback? = null

    /**
     * Removes the back callback and stops the biometric thread. No prompt can run after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        backButtonCallback?.remove()
        biometricExecutor.shutdown()
    }

    /**
     * Can be called from outside before the view exists, or from checkVerifiedEmail on code 1574.
     * It changes what the send button does on its next tap.
     */
    fun setVerifiedFaceId(verifiedFaceId: Boolean) {
        this.verifiedFaceId = verifiedFaceId
    }

}
