/*
 * Hosts the Compose profile navigation graph inside a fragment and links it to the fragment
 * navigation graph. onCreateView returns a ComposeView whose content reads the optional
 * "startScreen" argument and the dark-mode preference. It then passes both to ProfileTjNavigation
 * together with a callback. Menu intents sent back through that callback are routed by
 * navigationToFragment to fragment actions through goToScreenById. onViewCreated then sets the
 * keyboard resize mode and the status bar on the host activity, which must be a HomeActivity.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.model.maps.MapsArg
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.nav.ProfileDestinationRoute
import tj.alif.mobi.nav.ProfileTjNavigation
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Built lazily on first access, so the context is only needed once the content composes, after
     * the fragment is attached.
     */
    private val defaultPrefs: SharedPreferences by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    /**
     * Maps profile menu intents to navigation action ids. The map intent passes an ATM-type
     * MapsArg, and the PIN intent opens the PIN screen in change mode with back navigation left
     * enabled. Any intent not listed falls to the else branch and does nothing.
     */
    private fun navigationToFragment(intent: ProfileMenuIntent) {
        when (intent) {
            is ProfileMenuIntent.OpenLimitsFragment -> goToScreenById(R.id.action_menuFragment_to_limitsFragment)
            is ProfileMenuIntent.OpenMyQrFragment -> goToScreenById(R.id.action_menuFragment_to_myQRFragment)
            is ProfileMenuIntent.OpenMapFragment -> goToScreenById(
                R.id.action_to_MapkitFragment, bundleOf("mapsArgs" to MapsArg(MapsType.ATMS.type))
            )
            is ProfileMenuIntent.OpenFaqFragment -> goToScreenById(R.id.action_menuFragment_to_helpFragment)
            is ProfileMenuIntent.OpenPinFragment -> goToScreenById(
                R.id.action_menuFragment_to_pinFragment, bundleOf(
                    "isChangePin" to true, "isBackDisabled" to false
                )
            )
            is ProfileMenuIntent.OpenHomeFragment -> goToScreenById(R.id.action_global_homeFragment)
            is ProfileMenuIntent.OpenIdentificationFragment -> goToScreenById(R.id.action_global_newIdentificationFragment)
            else -> Unit
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so the inflater and container go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireActivity()).apply {
        setContent {
            AlifTheme {
                // This cast throws if the fragment is hosted by any activity other than
                // HomeActivity.
                val activity = (requireActivity() as HomeActivity)
                // requireArguments throws when the fragment was opened without a bundle. A bundle
                // without "startScreen" falls back to the profile menu route.
                val startScreen = requireArguments().getString("startScreen")
                val route = startScreen ?: ProfileDestinationRoute.PROFILE_MENU_SCREEN.route
                // Read from preferences here rather than observed as Compose state.
                val darkMode = defaultPrefs.darkMode
                ProfileTjNavigation(
                    startDestination = route,
                    navigateToFragment = { intent ->
                        navigationToFragment(intent)
                    },
                    homeActivity = activity,
                    appVersion = "3.12.2 3859",
                    darkMode = darkMode
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode lets the Compose content shrink when the soft keyboard opens, so focused
        // fields stay visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (activity as HomeActivity).statusBarVisibility(isInvisible = false, changeTextColor = true)
    }
}
