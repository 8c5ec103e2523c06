/*
 * Declares the top payment screen as a navigation destination without arguments, rendering
 * TopPaymentScreen with the scope's navigator.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import tj.alif.mobi.uz.payment.presentation.screens.toppayment.TopPaymentScreen

object TopPaymentScreenDestination : PaymentDirectionDestination {

    /**
     * Calling TopPaymentScreenDestination() returns the object itself as a Direction, which
     * compiles only because the destination type is itself a Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "top_payment_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TopPaymentScreen(destinationsNavigator)
    }
}
