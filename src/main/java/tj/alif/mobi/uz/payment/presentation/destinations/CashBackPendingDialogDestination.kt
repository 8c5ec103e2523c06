/*
 * Declares the cashback pending dialog as a destination that takes no arguments and shows in the
 * default dialog style. Its content gives CashBackPendingDialog the scope's navigator.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

import tj.alif.mobi.uz.payment.presentation.dialog.CashBackPendingDialog

internal object CashBackPendingDialogDestination : PaymentDirectionDestination {

    override val baseRoute = "cash_back_pending_dialog"

    /**
     * The route equals the base route because there are no arguments to append.
     */
    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CashBackPendingDialog(destinationsNavigator)
    }
}
