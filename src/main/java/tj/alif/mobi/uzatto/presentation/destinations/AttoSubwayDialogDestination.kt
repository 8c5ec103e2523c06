/*
 * Declares a dialog destination that takes no arguments. Its route is just the base route, so the
 * object itself serves as the navigation Direction. Its content hands AttoSubwayDialog the scope's
 * navigator and a back navigator that can return a String result to the caller.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uzatto.presentation.dialogs.AttoSubwayDialog

object AttoSubwayDialogDestination : AttoDirectionDestination {

    override val baseRoute: String = "atto_subway_dialog"

    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = destinationsNavigator
        val resultNavigator =
            resultBackNavigator<String>()
        AttoSubwayDialog(navigator, resultNavigator)
    }
}
