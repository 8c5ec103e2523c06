/*
 * Shows the custom passport ID screen with its own Hilt view model. Before that, it passes false
 * to Utils.setBottomBarState for the hosting activity on each composition.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.screens.main.CustomPassportIDScreenRoute
import tj.alif.mobi.installment.presentation.viewmodels.CustomPassportViewModel
import tj.alif.mobi.utils.Utils

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AnimatedContentScope.CustomPassportDestination(
    navController: NavHostController,
    it: NavBackStackEntry
) {
    // The cast throws ClassCastException unless this composable runs inside a HomeActivity, so
    // that host is a precondition.
    Utils.setBottomBarState(LocalContext.current as HomeActivity, false)
    CustomPassportIDScreenRoute.Content(
        hiltViewModel<CustomPassportViewModel>(),
        navController
    )
}
