/*
 * Registers the favorite-transfer editing screen under a fixed, argument-free route. It overrides
 * no style, and its content receives only the navigator, so this wiring neither sends nor listens
 * for results.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.screens.EditFavoriteTransferScreen

object EditFavoriteTransferScreenDestination : TransferDirectionDestination {
    override val baseRoute = "edit_favorite_transfer_screen"
    override val route: String = baseRoute
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        EditFavoriteTransferScreen(
            navController = destinationsNavigator,
        )
    }
}
