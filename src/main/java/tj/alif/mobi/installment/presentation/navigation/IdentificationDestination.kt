/*
 * Opens passport identification only when the previous entry left a list of requirement data under
 * "requirements". That list is passed on together with the controller and a Hilt view model.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.screens.identification.IdentificationWithMyIdPassportScreen
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

@Composable
internal fun AnimatedContentScope.IdentificationDestination(
    navController: NavHostController,
    it: NavBackStackEntry
) {
    // With no such list the let block is skipped and the destination stays empty. An empty list
    // still shows the screen.
    navController.previousBackStackEntry?.savedStateHandle?.get<List<InstallmentRequirementsData>>("requirements")
        ?.let { _existingFiles ->
            IdentificationWithMyIdPassportScreen(
                navController,
                hiltViewModel<InstallmentIdentificationViewModel>(),
                _existingFiles
            )
        }
}
