/*
 * Declares the MyID payment dialog as a destination that takes no arguments and shows in the
 * default dialog style. Its content also gets a Boolean result navigator, so the dialog can send a
 * result back to the screen that opened it.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uz.payment.presentation.dialog.PaymentMyIdDialog

internal object PaymentMyIdDialogDestination : PaymentDirectionDestination {

    override val baseRoute = "payment_my_id_dialog"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PaymentMyIdDialog(
            destinationsNavigator,
            resultBackNavigator<Boolean>()
        )
    }

    /**
     * Returns the object itself as a Direction for navigate calls.
     */
    operator fun invoke(): Direction = this
}
