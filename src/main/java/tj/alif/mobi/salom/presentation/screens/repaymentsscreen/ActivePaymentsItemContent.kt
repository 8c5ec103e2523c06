/*
 * Draws the active repayment at a given index and sets where a tap on it leads. One-day items open
 * a route built from their date. All other items open a detail route built from their id.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel

class ActivePaymentsItemContent(
    private val items: List<ActiveRepaymentItemUiModel>,
    private val onPayBtnClicked: (accountNumber: String, amount: Double) -> Unit,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val model = items[index]
        ActivePaymentItem(model, onPayBtnClicked) {
            // Only the isOneDays flag decides the route.
            if (model.isOneDays) {
                navController.navigate("ONE_DAYS/${model.date}")
            } else {
                navController.navigate("CREDIT_DETAIL_INFO/${model.id}")
            }
        }
        // Every item gets 12 dp of space below it, including the last one.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
