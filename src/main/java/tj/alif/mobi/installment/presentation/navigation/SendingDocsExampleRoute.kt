/*
 * Shows the example screen for sending documents. It hands over only the NavHostController, with
 * no view model and no back stack data.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.installment.presentation.screens.identification.SendingDocsExample

internal class SendingDocsExampleRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        SendingDocsExample(
            navController
        )
    }
}
