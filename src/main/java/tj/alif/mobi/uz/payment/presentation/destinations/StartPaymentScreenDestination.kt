/*
 * Registers the start payment screen as a navigation destination whose content renders
 * StartPaymentScreen and hands it the scope's navigator for further moves.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlin.Unit
import tj.alif.mobi.uz.payment.presentation.screens.StartPaymentScreen

object StartPaymentScreenDestination : PaymentDirectionDestination {

    override val baseRoute = "start_payment_screen"

    /**
     * Route equals baseRoute because this destination takes no arguments (Unit), so nothing is
     * appended to it.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        StartPaymentScreen(
            navigator = destinationsNavigator
        )
    }
}
