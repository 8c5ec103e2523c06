/*
 * Declares the internet connection dialog as an argument-free navigation destination. Its content
 * is InternetConnectionDialog, which gets the scope's navigator so it can move on from the dialog.
 */
package tj.alif.mobi.showqr.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.showqr.presentation.dialog.InternetConnectionDialog

public object InternetConnectionDialogDestination : ShowqrDirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "internet_connection_dialog"

    override val route: String = baseRoute

    /**
     * The Dialog style makes the navigation library show this destination as a dialog over the
     * current screen rather than as a full screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        InternetConnectionDialog(navigator = destinationsNavigator)
    }

}
