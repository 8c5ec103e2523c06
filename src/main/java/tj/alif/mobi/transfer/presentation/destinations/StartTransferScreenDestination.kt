/*
 * Registers the start-transfer screen as a navigation destination without arguments, reachable
 * both by its own route and by an external VIEW link, and renders the screen with the
 * destination's navigator.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.transfer.presentation.screens.StartTransferScreen

object StartTransferScreenDestination : TransferDirectionDestination {

    override val baseRoute = "start_transfer_screen"

    /**
     * The route has no argument placeholders, so it is just the base route.
     */
    override val route = baseRoute

    override val deepLinks get() = listOf(
        navDeepLink {
            action = "android.intent.action.VIEW"
            uriPattern = "https://app-links.example/transfers?type=transferToTcb"
        }
    )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        StartTransferScreen(destinationsNavigator)
    }
}
