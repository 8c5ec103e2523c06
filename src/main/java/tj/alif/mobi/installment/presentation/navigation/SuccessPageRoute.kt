/*
 * Shows the credit success page from CreditSuccessPageData that the preceding destination stored
 * under "successPageData" in its SavedStateHandle. When that data is present, it goes with the
 * controller and a Hilt view model to SuccessPageScreen; otherwise nothing is composed.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.installment.data.models.invoice.CreditSuccessPageData
import tj.alif.mobi.installment.presentation.screens.qrpayment.successpage.SuccessPageScreen
import tj.alif.mobi.installment.presentation.screens.qrpayment.successpage.SuccessPageViewModel

internal class SuccessPageRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // The previous entry must have set this key before navigating here; if it did not, or if
        // no previous entry exists, the result is null.
        val successPageData = navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<CreditSuccessPageData>("successPageData")

        if (successPageData != null) {

            // The view model is only requested once the data is known to be present.
            val successPageViewModel: SuccessPageViewModel = hiltViewModel()

            SuccessPageScreen(
                successPageData,
                navController,
                successPageViewModel
            )
        }
    }
}
