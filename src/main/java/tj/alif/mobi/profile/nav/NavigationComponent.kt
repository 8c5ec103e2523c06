/*
 * Builds the profile module's navigation host: a NavHost on the given controller whose graph is
 * filled by each listed route object registering itself through its composable method.
 * startDestination must equal the string that one of these objects returns from getRoute, because
 * NavHost looks it up among the registered destinations. Every route receives the same
 * navHostController, so requests from any screen act on one back stack.
 */
package tj.alif.mobi.profile.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import tj.alif.mobi.profile.presentation.screens.changenumber.ChangeMobiNumberRoute
import tj.alif.mobi.profile.presentation.screens.changenumber.NavigateToSuccessPageRoute
import tj.alif.mobi.profile.presentation.screens.documents.ProfileDocumentsRoute
import tj.alif.mobi.profile.presentation.screens.notification.NotificationSettingsRoute
import tj.alif.mobi.profile.presentation.screens.privacy.PrivacyRoute
import tj.alif.mobi.profile.presentation.screens.profile.AddEmailRoute
import tj.alif.mobi.profile.presentation.screens.profile.TjProfileRoute
import tj.alif.mobi.profile.presentation.screens.profile.UzProfileRoute
import tj.alif.mobi.profile.presentation.screens.profilemenu.ProfileMenuRoute
import tj.alif.mobi.profile.presentation.screens.theme.ThemeRoute
import tj.alif.mobi.profile.presentation.screens.theme.uz.UzThemeRoute
import tj.alif.mobi.profile.testContact.TestScreenContacts

@Composable
fun NavigationComponent(
    navHostController: NavHostController,
    paddingValues: PaddingValues,
    startDestination: String
) {
    // A new screen is reachable only once its route object is registered here. The order of these
    // calls does not pick the first screen; startDestination alone does that.
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        builder = {
            ProfileMenuRoute.composable(this, navHostController)
            PrivacyRoute.composable(this, navHostController)
            ThemeRoute.composable(this, navHostController)
            UzProfileRoute.composable(this, navHostController)
            TjProfileRoute.composable(this, navHostController)
            NotificationSettingsRoute.composable(this, navHostController)
            ProfileDocumentsRoute.composable(this, navHostController)
            UzThemeRoute.composable(this, navHostController)
            TestScreenContacts.composable(this, navHostController)
            ChangeMobiNumberRoute.composable(this, navHostController)
            NavigateToSuccessPageRoute.composable(this, navHostController)
            AddEmailRoute.composable(this, navHostController)
        }
    )
}
