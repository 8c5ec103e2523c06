/*
 * Registers the favorite success dialog as a navigation destination with no arguments. Its route
 * is only the base route, it shows as a default dialog, and it passes the destinations navigator
 * to the dialog.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.feature.uz.history.presentation.ui.dialogs.AddFavoriteSuccessDialog

object AddFavoriteSuccessDialogDestination : HistoryDirectionDestination {

    /**
     * Returns the object itself as the Direction, so callers navigate by invoking the destination
     * with no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "add_favorite_success_dialog"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AddFavoriteSuccessDialog(navigator = destinationsNavigator)
    }
}
