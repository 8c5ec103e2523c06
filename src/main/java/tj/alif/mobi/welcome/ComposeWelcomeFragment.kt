/*
 * Decides where the app goes on launch and shows the welcome screen otherwise. onCreate checks the
 * injected preferences in order. A stored auth token sends the user home, to a separate home for
 * country code UZ. A login state other than ONBOARDING sends them to registration. Only a user
 * still onboarding gets a reminder scheduled and the notification permission request. onCreateView
 * then sends devices set to a Tashkent or Samarkand time zone to the new onboarding, and composes
 * the welcome Navigation flow for all others.
 */
package tj.alif.mobi.welcome

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.LoginState
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.reminderPushCount
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.navigation.Navigation
import tj.alif.mobi.registration.utils.managers.ReminderManager

@AndroidEntryPoint(Fragment::class)
class ComposeWelcomeFragment : Hilt_ComposeWelcomeFragment() {

    @Inject
    lateinit var defaultPrefs: SharedPreferences

    /**
     * Registered as a property because activity result launchers must be registered before the
     * fragment is started; the result itself is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean -> }

    private fun checkSendingPush() {
        // The POST_NOTIFICATIONS runtime permission exists only from Android 13 (TIRAMISU), so
        // older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun setPushReminder(context: Context) {
        val calendar: Calendar = Calendar.getInstance()
        // Fires four hours from now, e.g. 10:00 gives 14:00, after the reminder count is reset to
        // 0.
        calendar.add(Calendar.HOUR, 4)
        PreferenceHelper.defaultPreference(context).reminderPushCount = 0
        ReminderManager.startAlert(context, calendar.timeInMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(defaultPrefs.authToken) {
            when {
                // The token is checked first, so a signed-in user never reaches the login-state
                // branch.
                isNotNullOrEmpty() -> {
                    if (defaultPrefs.countryCode == CountryCode.UZ.name) {
                        findNavController().navigateSafe(R.id.action_global_homeUzFragment)
                    } else {
                        findNavController().navigateSafe(R.id.action_global_rootFragment)
                    }
                }

                defaultPrefs.loginState != LoginState.ONBOARDING.name -> {
                    goToScreenById(R.id.action_global_registration)
                }

                else -> {
                    setPushReminder(requireContext())
                    checkSendingPush()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireActivity()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        val tz = TimeZone.getDefault()

        when {
            tz.id.contains("Tashkent") || tz.id.contains("Samarkand") -> {
                // Zone ids such as Asia/Tashkent match by substring; in this branch no content is
                // set and the fragment navigates away.
                requireActivity().window.statusBarColor = Color.TRANSPARENT
                goToScreenById(R.id.action_global_to_newOnboardingFragment)
            }

            else -> setContent {
                AlifTheme {
                    Navigation(SectionName.welcome.name) {
                        // NavigateToHome leads to registration and NavigateToChat to the online
                        // chat; any other state does nothing.
                        if (it == InstallmentNavigationState.NavigateToHome) {
                            goToScreenById(R.id.action_global_registration)
                        } else if (it == InstallmentNavigationState.NavigateToChat) {
                            goToScreenById(R.id.action_global_onlineChat)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        (requireActivity() as HomeActivity).statusBarVisibility(true, false)
        super.onStart()
    }
}
