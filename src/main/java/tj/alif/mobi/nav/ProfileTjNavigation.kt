/*
 * Builds the profile area's screen graph: one Compose navigation host whose destinations each get
 * a Hilt view model and a screen, wired to move between routes on the local back stack. Moves
 * inside the graph go through the remembered nav controller, while intents that must leave Compose
 * are handed unchanged to the caller's navigateToFragment callback. The menu is the default entry
 * point, and from it the personal data route is picked by country code. The host activity reaches
 * only the two profile screens, and darkMode reaches only the success page.
 */
package tj.alif.mobi.nav

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import tj.alif.mobi.presentation.component.ImagePickerBottomSheetDialog
import tj.alif.mobi.profile.presentation.screens.profile.ProfileScreenContent
import tj.alif.mobi.presentation.screen.addemail.AddEmailScreen
import tj.alif.mobi.presentation.screen.changenumber.ChangeMobiNumberScreen
import tj.alif.mobi.presentation.screen.changenumber.SuccessPageScreen
import tj.alif.mobi.presentation.screen.documents.ProfileDocumentsScreen
import tj.alif.mobi.presentation.screen.notification.NotificationSettingsScreen
import tj.alif.mobi.presentation.screen.privacy.PrivacyScreen
import tj.alif.mobi.presentation.screen.profile.TjProfileScreen
import tj.alif.mobi.presentation.screen.profilemenu.ProfileMenuScreen
import tj.alif.mobi.presentation.screen.theme.TjThemeScreen
import tj.alif.mobi.presentation.screen.viewmodel.AddEmailViewModel
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.DocumentsViewModel
import tj.alif.mobi.presentation.screen.viewmodel.NotificationSettingsViewModel
import tj.alif.mobi.presentation.screen.viewmodel.PrivacyViewModel
import tj.alif.mobi.presentation.screen.viewmodel.ProfileMenuViewModel
import tj.alif.mobi.presentation.screen.viewmodel.ProfileViewModel
import tj.alif.mobi.presentation.screen.viewmodel.TjThemeViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileIntent
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

/**
 * navigateToFragment defaults to a no-op, so unless the caller supplies it, every fragment-bound
 * intent below is dropped silently; appVersion defaults to an empty string.
 */
@Composable
fun ProfileTjNavigation(
    startDestination: String = ProfileDestinationRoute.PROFILE_MENU_SCREEN.route,
    navigateToFragment: (ProfileMenuIntent) -> Unit = {},
    homeActivity: AppCompatActivity,
    appVersion: String ="",
    darkMode: Int
) {
    // The controller is created and remembered here and never exposed, so outside code can steer
    // this graph only through startDestination and can only react to fragment intents.
    val navController = rememberNavController()
    // Each destination calls hiltViewModel() inside its own composable block, which scopes the
    // view model to that back stack entry; the personal and UZ profile routes therefore hold
    // separate ProfileViewModel instances.
    NavHost(navController, startDestination = startDestination) {
        composable(ProfileDestinationRoute.PROFILE_MENU_SCREEN.route) {
            val profileMenuViewModel: ProfileMenuViewModel = hiltViewModel()
            // Sent from the composable body, so the version is handed to the menu's view model
            // whenever this destination composes, before the menu screen is built.
            profileMenuViewModel.onEventDispatcher(ProfileMenuIntent.GetAppVersion(appVersion))
            // Intents are split three ways: five open routes in this graph, five are passed
            // through unchanged to navigateToFragment, and any other intent falls into the empty
            // else. The country code is read from uiState.value at click time and lowercased, so
            // "UZ" or "Uz" leads to the UZ route, while "TJ" or an empty code leads to the
            // personal route.
            ProfileMenuScreen(
                navigateToHomeFragment = {
                    navigateToFragment(ProfileMenuIntent.OpenHomeFragment)
                },
                profileMenuViewModel,
                navigationDispatcher = { intent ->
                    when (intent) {
                        // A UZ user's personal data is the UZ profile screen, as the country picks it in profile/.
                        is ProfileMenuIntent.OpenProfile -> navController.navigate(
                            if (profileMenuViewModel.uiState.value.countryCode.lowercase() == "uz") ProfileDestinationRoute.UZ_PROFILE_SCREEN.route
                            else ProfileDestinationRoute.PERSONAL_PROFILE_SCREEN.route
                        )

                        is ProfileMenuIntent.OpenPrivacy ->
                            navController.navigate(ProfileDestinationRoute.PRIVACY_SCREEN.route)

                        is ProfileMenuIntent.OpenNotifications ->
                            navController.navigate(ProfileDestinationRoute.NOTIFICATION_SETTINGS_SCREEN.route)

                        is ProfileMenuIntent.OpenTheme ->
                            navController.navigate(ProfileDestinationRoute.THEME_SCREEN.route)

                        is ProfileMenuIntent.OpenProfileDocuments ->
                            navController.navigate(ProfileDestinationRoute.DOCUMENTS_SCREEN.route)

                        is ProfileMenuIntent.OpenMapFragment ->
                            navigateToFragment(intent)

                        is ProfileMenuIntent.OpenFaqFragment ->
                            navigateToFragment(intent)

                        is ProfileMenuIntent.OpenLimitsFragment ->
                            navigateToFragment(intent)

                        is ProfileMenuIntent.OpenMyQrFragment ->
                            navigateToFragment(intent)

                        is ProfileMenuIntent.OpenIdentificationFragment ->
                            navigateToFragment(intent)

                        else -> {}
                    }
                }
            )
        }
        composable(ProfileDestinationRoute.PERSONAL_PROFILE_SCREEN.route) {
            val profileViewModel: ProfileViewModel = hiltViewModel()
            // TjProfileScreen gets the activity and a single callback that accepts two
            // ProfileIntent kinds; every other intent passed to that callback is ignored.
            TjProfileScreen(
                profileViewModel,
                homeActivity,
                navigateToChangeMobiNumber = {
                    when (it) {
                        is ProfileIntent.NavigateToChangeMobiNumber -> {
                            // Pushed on top of the personal profile, so navigating up from the
                            // change-number screen returns here.
                            navController.navigate(ProfileDestinationRoute.CHANGE_MOBI_NUMBER_SCREEN.route)
                        }
                        is ProfileIntent.NavigateToAddEmail -> {
                            navController.navigate(ProfileDestinationRoute.ADD_EMAIL_SCREEN.route)
                        }
                        else -> {}
                    }
                },
                navigateUp = { navController.navigateUp() }
            )
        }
        composable(ProfileDestinationRoute.UZ_PROFILE_SCREEN.route) {
            val profileViewModel: ProfileViewModel = hiltViewModel()
            // Reading the collected state's value makes this block recompose on every state
            // emission, which re-feeds the dialog and content below.
            val state = profileViewModel.uiState.collectAsState().value
            val scope = rememberCoroutineScope()
            // The sheet starts hidden, and skipHalfExpanded makes it open straight to full height
            // with no half-open stop.
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            // Arguments are positional: sheet state, profile state, activity, the screen content,
            // a delete handler, and a trailing handler that receives the picked item and
            // dispatches its path as ChangePhoto.
            ImagePickerBottomSheetDialog(sheetState, state, homeActivity, {
                // The content gets the same sheet state and scope as the dialog, so both act on
                // one sheet.
                ProfileScreenContent(state, sheetState, scope) { intent ->
                    if (intent is ProfileIntent.Back) navController.navigateUp() else profileViewModel.onEventDispatcher(intent)
                }
            }, {
                // hide() suspends, so it runs in the remembered scope; launch returns at once, so
                // OpenDeleteDialog is dispatched without waiting for the sheet to finish closing.
                scope.launch { sheetState.hide() }; profileViewModel.onEventDispatcher(ProfileIntent.OpenDeleteDialog)
            }) { profileViewModel.onEventDispatcher(ProfileIntent.ChangePhoto(it.path)) }
        }
        composable(ProfileDestinationRoute.PRIVACY_SCREEN.route) {
            val profileViewModel: PrivacyViewModel = hiltViewModel()
            // Only OpenPinFragment leaves this screen through navigateToFragment; any other intent
            // from the privacy screen does nothing.
            PrivacyScreen(
                viewModel = profileViewModel,
                navigationDispatcher = {
                    when (it) {
                        is ProfileMenuIntent.OpenPinFragment -> navigateToFragment(it)
                        else -> {}
                    }
                },
                navigateUp = { navController.navigateUp() }
            )
        }
        // On success the success page is pushed above this entry rather than replacing it.
        composable(ProfileDestinationRoute.CHANGE_MOBI_NUMBER_SCREEN.route) {
            val profileViewModel: ChangeMobiNumberViewModel = hiltViewModel()
            ChangeMobiNumberScreen(
                viewModel = profileViewModel,
                navigateToSuccessPage = { navController.navigate(ProfileDestinationRoute.SUCCESS_PAGE_SCREEN.route) },
                navigateUp = { navController.navigateUp() }
            )
        }
        composable(ProfileDestinationRoute.ADD_EMAIL_SCREEN.route) {
            val addEmailViewModel: AddEmailViewModel = hiltViewModel()
            // Leaving this screen toward home goes through the caller, not the local back stack.
            AddEmailScreen(
                viewModel = addEmailViewModel,
                navigateToHomeFragment = { navigateToFragment(ProfileMenuIntent.OpenHomeFragment) },
                navigateUp = { navController.navigateUp() }
            )
        }
        composable(ProfileDestinationRoute.NOTIFICATION_SETTINGS_SCREEN.route) {
            val notificationSettingsViewModel: NotificationSettingsViewModel = hiltViewModel()
            NotificationSettingsScreen(
                viewModel = notificationSettingsViewModel,
                navigateUp = { navController.navigateUp() }
            )
        }
        composable(ProfileDestinationRoute.THEME_SCREEN.route) {
            val tjThemeViewModel: TjThemeViewModel = hiltViewModel()
            TjThemeScreen(
                viewModel = tjThemeViewModel,
                navigateUp = { navController.navigateUp() }
            )
        }
        composable(ProfileDestinationRoute.DOCUMENTS_SCREEN.route) {
            val documentsViewModel: DocumentsViewModel = hiltViewModel()
            ProfileDocumentsScreen(
                viewModel = documentsViewModel,
                navigateUp = { navController.navigateUp() }
            )
        }
        // SuccessPageScreen needs no view model; its only way out is the home fragment intent sent
        // to the caller, and darkMode is passed to it positionally.
        composable(ProfileDestinationRoute.SUCCESS_PAGE_SCREEN.route) {
            SuccessPageScreen(
                navigateHomeFragment = { navigateToFragment(ProfileMenuIntent.OpenHomeFragment) }, darkMode
            )
        }
    }
}
