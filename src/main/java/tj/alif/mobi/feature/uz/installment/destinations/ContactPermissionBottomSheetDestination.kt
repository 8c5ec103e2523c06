/*
 * Declares a bottom-sheet destination that shows ContactPermissionBottomSheet and lets it close
 * while returning a Boolean to the screen that opened it.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.ContactPermissionBottomSheet

object ContactPermissionBottomSheetDestination : InstallmentDirectionDestination {

    override val baseRoute: String = "contact_permission_bottom_sheet"

    override val route: String = baseRoute

    /**
     * Shows the content in a bottom sheet instead of as a regular screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Callers read the Boolean through a matching resultRecipient.
        val navigator = resultBackNavigator<Boolean>()
        ContactPermissionBottomSheet(resultNavigator = navigator)
    }
}
