/*
 * Declares the cashback error dialog as a destination that takes no arguments and shows in the
 * default dialog style. Its content hands the scope's navigator to CashBackErrorDialog.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

import tj.alif.mobi.uz.payment.presentation.dialog.CashBackErrorDialog

internal object CashBackErrorDialogDestination : PaymentDirectionDestination {

    override val baseRoute = "cash_back_error_dialog"

    /**
     * With no arguments to encode, the route is just the base string.
     */
    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CashBackErrorDialog(destinationsNavigator)
    }
}
