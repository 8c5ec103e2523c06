/*
 * Declares the identity-check step of the installment flow as a dialog destination. Its content
 * gets a navigator and a result-back navigator that returns a String to the recipient registered
 * on the main screen.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.InstallmentMyIdDialog

object InstallmentMyIdDialogDestination : InstallmentDirectionDestination {

    /**
     * Lets callers write InstallmentMyIdDialogDestination() to get a Direction for navigation.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "installment_my_id_dialog"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        InstallmentMyIdDialog(
            destinationsNavigator,
            resultBackNavigator<String>()
        )
    }
}
