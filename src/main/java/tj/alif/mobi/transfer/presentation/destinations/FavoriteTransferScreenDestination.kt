/*
 * Registers the favorites screen as an argument-free destination. It can return a result to its
 * caller and also listens for results from the add-favorite bottom sheet.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import tj.alif.mobi.transfer.presentation.screens.FavoriteTransferScreen

object FavoriteTransferScreenDestination : TransferDirectionDestination {
    override val baseRoute = "favorite_transfer_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FavoriteTransferScreen(
            navController = destinationsNavigator,
            resultBackNavigator = resultBackNavigator(),
            resultAddFavorites = resultRecipient<AddFavoriteTransferBottomSheetDestination, Boolean>()
        )
    }
}
