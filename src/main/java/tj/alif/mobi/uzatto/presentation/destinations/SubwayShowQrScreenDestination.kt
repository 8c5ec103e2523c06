package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uzatto.presentation.destinations.AttoSubwayDialogDestination
import tj.alif.mobi.uzatto.presentation.screens.SubwayShowQrScreen

object SubwayShowQrScreenDestination : AttoDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "subway_show_qr_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SubwayShowQrScreen(
            navigator = destinationsNavigator,
            resultBackNavigator = resultRecipient<AttoSubwayDialogDestination, String>(),
            resultNavigator = resultBackNavigator<Boolean>()
        )
    }
}
