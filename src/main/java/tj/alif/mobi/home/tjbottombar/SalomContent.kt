/*
 * Connects the Compose Salom screen to the app's fragment navigation graph. SalomContainerScreen
 * gets the route's action string and a Hilt view model, and reports each navigation request
 * through the trailing callback. That callback turns the request into a goToScreenById call on the
 * hosting fragment, or into navigateUp for the back request.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.salom.fragments.SalomContainerScreen
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

/**
 * The Salom tab. The route's "action" argument (from a "/salom?option=..." deep link) picks the
 * Salom screen to open; Salom's navigation intents leave for the app's fragment screens.
 */
@Composable
fun SalomContent(fragment: Fragment, entry: NavBackStackEntry) {
    // A missing arguments bundle or a missing "action" key gives an empty string, so the container
    // never receives null.
    SalomContainerScreen(
        action = entry.arguments?.getString("action") ?: "",
        salomViewModel = hiltViewModel(),
    ) { intent ->
        when (intent) {
            // Object intents carry no data and match by equality. The "is" branches carry a
            // bundle, which is passed on as the destination's arguments.
            SalomNavigationIntent.NavigateVisaOrderFragment ->
                fragment.goToScreenById(R.id.action_global_to_visaOrderFragment)

            is SalomNavigationIntent.NavigateWebKitFragment ->
                fragment.goToScreenById(R.id.action_global_to_webKitFragment, intent.bundle)

            is SalomNavigationIntent.NavigateFaqFragment ->
                fragment.goToScreenById(R.id.action_global_to_faq, intent.bundle)

            is SalomNavigationIntent.NavigateMapkitFragment ->
                fragment.goToScreenById(R.id.action_to_MapkitFragment, intent.bundle)

            // Support chat and visa ordering open their screens without arguments.
            SalomNavigationIntent.OpenSupportOnlineChat ->
                fragment.goToScreenById(R.id.action_global_onlineChat)

            // Back pops the fragment's own nav controller directly instead of going through
            // goToScreenById.
            SalomNavigationIntent.NavigateBackFragment ->
                fragment.findNavController().navigateUp()

            is SalomNavigationIntent.NavigateCreditsPayContainerFragment ->
                fragment.goToScreenById(R.id.action_global_creditsPayContainerFragment, intent.bundle)

            // Tips, QR scanner and card content each lead to a fixed screen and pass no bundle.
            SalomNavigationIntent.NavigateFromTipsRootToTipsSuccessFragment ->
                fragment.goToScreenById(R.id.action_global_to_tipsSuccessFragment)

            // The QR scanner and card content ids are named as homeFragment actions, unlike the
            // global ones around them.
            SalomNavigationIntent.NavigateQrScannerFragment ->
                fragment.goToScreenById(R.id.action_homeFragment_to_qrScannerFragment)

            SalomNavigationIntent.NavigateCardContentFragment ->
                fragment.goToScreenById(R.id.action_homeFragment_to_cardContentFragment)

            // NavigateHomeFragment and NavigateActiveSalom lead to fixed screens and carry no
            // data.
            SalomNavigationIntent.NavigateHomeFragment ->
                fragment.goToScreenById(R.id.action_global_homeFragment)

            SalomNavigationIntent.NavigateActiveSalom ->
                fragment.goToScreenById(R.id.action_global_activeSalom)

            // Every intent not matched above falls to else -> Unit and is dropped without any
            // navigation.
            SalomNavigationIntent.NavigateToHelpFragment ->
                fragment.goToScreenById(R.id.action_global_helpFragment)

            else -> Unit
        }
    }
}
