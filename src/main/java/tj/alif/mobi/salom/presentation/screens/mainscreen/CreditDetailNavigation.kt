/*
 * Turns a tapped credit payment item into a navigation route. One-day items open a route built
 * from their date. Simple and tips credits both open the same detail route built from their id.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.navigation.NavController
import tj.alif.mobi.salom.presentation.uistates.CreditPaymentUiModel

private class CreditDetailNavigation(private val navController: NavController) :
    (CreditPaymentUiModel) -> Unit {
    override fun invoke(creditUi: CreditPaymentUiModel) {
        // Each route is a plain string join, so an id of 42 gives CREDIT_DETAIL_INFO/42.
        when (creditUi) {
            is CreditPaymentUiModel.OneDaysCreditsUiModel ->
                navController.navigate("ONE_DAYS/" + creditUi.date)

            is CreditPaymentUiModel.SimpleCredit ->
                navController.navigate("CREDIT_DETAIL_INFO/" + creditUi.id)

            is CreditPaymentUiModel.TipsCredit ->
                navController.navigate("CREDIT_DETAIL_INFO/" + creditUi.id)
        }
    }
}
