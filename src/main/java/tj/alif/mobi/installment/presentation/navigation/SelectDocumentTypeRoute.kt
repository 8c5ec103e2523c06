/*
 * Opens document type selection using two inputs: a requirements list left by the previous
 * destination under "requirements", and an "identificationType" string from this entry's own
 * arguments. The screen is composed only when both inputs are present.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.screens.identification.SelectDocumentTypeScreen
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

internal class SelectDocumentTypeRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(navBack: NavBackStackEntry) {
        // The requirements list comes from the previous entry's SavedStateHandle, so it is null if
        // the caller did not set it or if there is no previous entry.
        val requirements = navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<List<InstallmentRequirementsData>>("requirements")

        if (requirements != null) {

            // The view model is obtained before the argument is checked, so it exists even when
            // "identificationType" is missing and nothing is shown.
            val installmentIdentificationViewModel = hiltViewModel<InstallmentIdentificationViewModel>()

            // This reads the route's own bundle, not the previous entry. A missing argument makes
            // the let skip the screen.
            navBack.arguments?.getString("identificationType")?.let {
                SelectDocumentTypeScreen(
                    it,
                    navController,
                    installmentIdentificationViewModel,
                    requirements
                )
            }
        }
    }
}
