/*
 * Defines an argument-free dialog destination that renders MyIdDialog. The dialog gets the
 * navigator and a back navigator that returns a Boolean result to the destination that opened it.
 */
package tj.alif.mobi.myhome.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.presentation.dialog.MyIdDialog

object MyIdDialogDestination : MyhomeDirectionDestination {
    override val baseRoute: String
        get() = "my_id_dialog"
    override val route: String = baseRoute
    override val style: DestinationStyle = DestinationStyle.Dialog.Default


    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyIdDialog(destinationsNavigator, resultNavigator = resultBackNavigator<Boolean>())
    }

    /**
     * Lets callers write MyIdDialogDestination() to get a Direction; the object itself serves as
     * the Direction because there are no arguments.
     */
    operator fun invoke(): Direction {
        return this;
    }
}
