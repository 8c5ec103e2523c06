/*
 * Shows a fixed success page: it sets the status bar from the host activity, the given darkMode
 * and the current view, then passes OrderSuccessScreen a model built from string resources and a
 * callback that goes home.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.components.success.OrderSuccessScreen
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.findActivity

@Composable
fun OrderPaymentSuccessScreenNew(
    navigateHomeFragment: () -> Unit,
    darkMode: Int
    ) {
    val context = LocalContext.current

    // This call sits directly in the composable body, not inside an effect, so it runs again on
    // every recomposition.
    Utils.statusBarVisibility(
        context.findActivity(),
        darkMode,
        LocalView.current, true
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rebuilt on each composition; the text comes from resources and the status is always the
        // same constant.
        val data = PaymentConfirmModel(
            account = context.getString(R.string.visa_order_success_page_status),
            desc = context.getString(R.string.iden_success_text),
            status = TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS
        )
        // The trailing lambda only forwards to navigateHomeFragment, and OrderSuccessScreen
        // decides when it runs.
        OrderSuccessScreen(data) { navigateHomeFragment() }
    }
}
