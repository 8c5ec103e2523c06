/*
 * Declares the offer provider success dialog as a destination that takes no arguments and shows in
 * the default dialog style. Its content passes the scope's navigator to
 * OfferProviderSuccessDialog.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uz.payment.presentation.dialog.OfferProviderSuccessDialog

internal object OfferProviderSuccessDialogDestination : PaymentDirectionDestination {

    override val baseRoute = "offer_provider_success_dialog"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OfferProviderSuccessDialog(destinationsNavigator)
    }

    /**
     * Lets callers write the object with empty parentheses to get the object itself as a Direction
     * for navigation.
     */
    operator fun invoke(): Direction = this
}
