/*
 * Renders the installment applications screen for its navigation destination. It passes the shared
 * NavHostController and a Hilt-provided InstallmentViewModel to that screen, and it needs no
 * arguments from the back stack.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.installment.presentation.screens.applications.InstallmentsApplicationScreen
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentViewModel

internal class InstallmentsApplicationRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // hiltViewModel takes its owner from the composition, which inside a NavHost destination
        // is that destination's back stack entry, so the same view model instance survives
        // recomposition.
        val installmentViewModel = hiltViewModel<InstallmentViewModel>()
        InstallmentsApplicationScreen(
            navController,
            installmentViewModel
        )
    }
}
