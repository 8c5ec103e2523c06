/*
 * Registers the add-to-favorite dialog as a dialog destination with no arguments. Its content can
 * send a String result back to the screen that opened it.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.feature.uz.history.presentation.ui.dialogs.AddToFavoriteDialog

object AddToFavoriteDialogDestination : HistoryDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "add_to_favorite_dialog"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The result navigator is typed to String, so the screen that opens this dialog must
        // listen for a String result from this destination.
        val resultNavigator = resultBackNavigator<String>()

        AddToFavoriteDialog(
            navigator = resultNavigator
        )
    }
}
