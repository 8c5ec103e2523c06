/*
 * Navigation destination that shows AddFavoriteDialog in the library's default dialog style. It
 * carries one title argument, which defaults to empty. The dialog receives the navigator and a
 * result-back navigator, so it can close itself and return a result to the caller.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.dialogs.AddFavoriteDialog

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddFavoriteDialogDestination : TransferModelDestination<AddFavoriteDialogDestination.NavArgs>(AddFavoriteDialogDestination.NavArgs::class.java, "add_favorite_dialog", { AddFavoriteDialogDestination.NavArgs() }) {
    // Every field has a default, so the factory lambda passed to the base class can build an
    // instance with no values.
    data class NavArgs(val title: String = "")

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    // Wraps the title in NavArgs and delegates to the inherited invoke.
    operator fun invoke(title: String): Direction = invoke(NavArgs(title))

    @Composable
    override fun DestinationScope<AddFavoriteDialogDestination.NavArgs>.Content() {
        // resultBackNavigator lets the dialog send its result back to the screen that opened it.
        AddFavoriteDialog(title = navArgs.title, navController = destinationsNavigator, resultNavigator = resultBackNavigator())
    }
}
