package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionScreen

object PaymentConditionScreenDestination : PaymentDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "payment_condition_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PaymentConditionScreen(
            navigator = destinationsNavigator
        )
    }
}
