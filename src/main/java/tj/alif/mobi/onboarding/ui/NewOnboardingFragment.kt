/*
 * Hosts the onboarding Compose screen in a fragment and switches the window to full screen while
 * it is shown. OnboardingScreen sends OnboardingIntent values back through onEventDispatcher, and
 * only NavigateHome leads to navigation. When the view is created, the fragment writes the login
 * state and country to preferences. Full screen is set in onViewCreated and undone in onStop. The
 * shared video cache is released in onDestroy.
 */
package tj.alif.mobi.onboarding.ui

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.LoginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.screens.OnboardingScreen
import tj.alif.mobi.onboarding.utils.VideoCacheUtil
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent

@AndroidEntryPoint(Fragment::class)
class NewOnboardingFragment : Hilt_NewOnboardingFragment() {

  /**
   * Hilt injects this before onViewCreated reads it to store the login state and country code.
   */
  @Inject
  lateinit var defaultPrefs: SharedPreferences

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  /**
   * On API 30 and up, this lets the decor fit the system windows again and shows the status bar.
   * It undoes enableFullScreen.
   */
  private fun disableFullScreen() {
    requireActivity().window.apply {
      if (this != null) {
        setDecorFitsSystemWindows(true)
      }
    }?.insetsController?.show(WindowInsets.Type.statusBars())
  }

  /**
   * Content is drawn behind the system bars and the status bar is hidden. A swipe shows it again
   * only for a moment.
   */
  private fun enableFullScreen() {
    requireActivity().window.apply {
      if (this != null) {
        setDecorFitsSystemWindows(false)
      }
    }?.insetsController?.apply {
      hide(WindowInsets.Type.statusBars())
      systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
  }

  /**
   * Below API 30 there is no insets controller, so the deprecated systemUiVisibility fullscreen
   * flag is used instead.
   */
  private fun fullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      enableFullScreen()
    } else {
      requireActivity().window?.decorView?.apply {
        systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireActivity()).apply {
    setContent {
      AlifTheme {
        OnboardingScreen(
          navigationDispatcher = ::onEventDispatcher,
        )
      }
    }
  }
  /**
   * NavigateHome goes to the registration action through navigateSafe. The fragment ignores every
   * other intent.
   */
  fun onEventDispatcher(intent: OnboardingIntent) {
    when (intent) {
      OnboardingIntent.NavigateHome -> findNavController().navigateSafe(R.id.action_global_registration)
      else -> Unit
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    fullScreen()

    // The height is read once here and reused on every insets pass.
    val paddingForNavigationBar = Utils.findSystemNavigationBarHeight(context = requireContext())

    // Each pass pads only the bottom by the navigation bar height and consumes the system window
    // insets, so they are not applied again below this view.
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, insets ->
      view.setPadding(
        0, 0, 0, paddingForNavigationBar
      )
      insets.consumeSystemWindowInsets()
    }

    // These writes run each time the view is created. The country is set in both SettingsHelper
    // and the preferences.
    val preferenceHelper = PreferenceHelper
    with(preferenceHelper) { defaultPrefs.loginState = LoginState.HOME.name }
    SettingsHelper.setCountryId(
      countryId = 2
    )
    SettingsHelper.setCountryCode(code = CountryCode.UZ.name)
    with(preferenceHelper) { defaultPrefs.countryCode = CountryCode.UZ.name }
  }

  /**
   * This picks the same API-level branch as fullScreen, so the matching system-bar state is
   * restored.
   */
  override fun onStop() {
    super.onStop()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      disableFullScreen()
    } else {
      requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The shared cache is released and cleared, so a later getInstance call builds a new one.
    VideoCacheUtil.release()
  }
}
