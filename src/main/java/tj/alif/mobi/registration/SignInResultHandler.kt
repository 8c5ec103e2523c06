/*
 * Handles the sign-in response for the PIN screen and picks the next step by result code. Code 200
 * with a payload saves the session values to the fragment's default preferences and then offers a
 * biometric prompt; every prompt outcome leads home. Code 1508 reports a wrong PIN with the tries
 * left from Utils.counter. Code 1525 opens the PIN error screen, and 403 under the UZ country
 * setting opens device unblocking. Any other result shows an alert with the server message. The
 * loading flag is cleared first on every path.
 */
package tj.alif.mobi.registration

import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isUseBiometric
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.profileUserId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.utils.Utils

class SignInResultHandler(private val fragment : PinAndTouchIDFragment) : (AuthModel) -> Unit {

    private companion object {
        /**
         * One shared single-thread executor serves every handler instance, so prompt callbacks run
         * on that one background thread, one at a time.
         */
        val promptExecutor: Executor = Executors.newSingleThreadExecutor()
    }

    override fun invoke(result: AuthModel) {
        fragment.viewModel.loading = false
        if (result != null && result.code == 200) {
            // A 200 result with a null payload does nothing beyond clearing the loading flag.
            result.payload?.let { payload ->
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.ENTER)
                fragment.showAnimation()
                val executor: Executor = promptExecutor
                // The prompt is stored on the fragment and built before the session values are
                // written, but authenticate is only called after they are saved.
                fragment.biometricPrompt = BiometricPrompt(fragment, executor, object :
                    BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Only a tap on the negative button turns biometric login off; other
                        // errors keep the stored choice. Either way the user goes home, since the
                        // PIN sign-in already succeeded.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            fragment.defaultPrefs.isUseBiometric = false
                        }
                        fragment.goHome()
                    }
                    // A single unrecognised biometric attempt also goes home, leaving the
                    // biometric setting unchanged.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        fragment.goHome()
                    }
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        fragment.defaultPrefs.isUseBiometric = true
                        fragment.goHome()
                    }
                })

                // Device-credential fallback is not enabled, so the builder requires the negative
                // button text; a tap on it arrives as ERROR_NEGATIVE_BUTTON above.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.getString(R.string.pin_login_by_fingerprint))
                    .setDescription(fragment.getString(R.string.pin_app_request))
                    .setNegativeButtonText(fragment.getString(R.string.no))
                    .build()
                fragment.defaultPrefs.pinCode = payload.pin
                fragment.defaultPrefs.authToken = payload.authToken
                fragment.defaultPrefs.walletNumber = payload.phone
                // countryId 1, 2 and 3 map to TJ, UZ and RU; any other id falls back to TJ.
                fragment.defaultPrefs.countryCode = when (payload.countryId) {
                    1 -> CountryCode.TJ.name
                    2 -> CountryCode.UZ.name
                    3 -> CountryCode.RU.name
                    else -> {CountryCode.TJ.name}
                }
                fragment.defaultPrefs.countryCode = when (payload.countryId) {
                    1 -> CountryCode.TJ.name
                    2 -> CountryCode.UZ.name
                    3 -> CountryCode.RU.name
                    else -> CountryCode.TJ.name
                }
                fragment.defaultPrefs.pinCode = payload.pin
                fragment.defaultPrefs.authToken = payload.authToken
                fragment.defaultPrefs.walletNumber = payload.phone
                fragment.defaultPrefs.profileUserId = payload.id
                fragment.defaultPrefs.countryCode = when (payload.countryId) {
                    1 -> CountryCode.TJ.name
                    2 -> CountryCode.UZ.name
                    3 -> CountryCode.RU.name
                    else -> {CountryCode.TJ.name}
                }
                fragment.defaultPrefs.countryCode = when (payload.countryId) {
                    1 -> CountryCode.TJ.name
                    2 -> CountryCode.UZ.name
                    3 -> CountryCode.RU.name
                    else -> {CountryCode.TJ.name}
                }

                // Shown last, so whichever callback calls goHome finds the PIN, token, wallet
                // number, user id and country already saved.
                fragment.biometricPrompt.authenticate(promptInfo)
            }
        } else if (result.code == 1508) {
            // Utils.counter is shared state holding the tries shown as left, and it is decremented
            // after each display. Example: at 2 it shows 2, then 1, and once it reaches 0 the
            // server message is shown instead and the counter stays at 0.
            if (Utils.counter != 0){
                val text = fragment.getString(R.string.pin_incorrect_left, Utils.counter)
                fragment.wrongPin(text)
                Utils.counter -=1
            }else{
                fragment.wrongPin(result.message)
            }
        } else if (result.code == 1525) {
            // Clears the entered PIN, then opens the PIN error screen with the phone number under
            // the key phone.
            fragment.viewModel.pin.value = ""
            fragment.goToScreenById(R.id.action_pinAndTouchIDFragment_to_pinErrorFragment, bundleOf("phone" to fragment.viewModel.phoneNumber.value))
        } else if (result.code == 403 && SettingsHelper.countryCode == CountryCode.UZ.name) {
            // This branch applies only when SettingsHelper.countryCode is UZ, and the unblock
            // screen receives the number under phoneNumber rather than phone.
            fragment.goToScreenById(
                R.id.action_pinAndTouchIDFragment_to_unblockDeviceFragment,
                bundleOf("phoneNumber" to fragment.viewModel.phoneNumber.value)
            )
        } else {
            // Every other code, including 403 outside UZ, shows the server message in an alert.
            AlifAlert.showAlert(fragment.requireContext(), message = result.message)
        }
    }
}
