package tj.alif.mobi.remittance.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.remittance.presentation.screens.RemittanceWebScreen

object RemittanceWebScreenDestination : RemittanceDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "remittance_web_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RemittanceWebScreen(
            navigator = destinationsNavigator
        )
    }
}
