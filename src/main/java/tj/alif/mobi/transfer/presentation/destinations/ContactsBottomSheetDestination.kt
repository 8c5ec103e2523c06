/*
 * Registers the contacts sheet as a bottom-sheet destination with an argument-free route. The
 * sheet gets the regular navigator to navigate further, plus a result navigator to send a result
 * back to its caller.
 */
package tj.alif.mobi.transfer.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.dialogs.ContactsBottomSheet

object ContactsBottomSheetDestination : TransferDirectionDestination {
    override val baseRoute = "contacts_bottom_sheet"
    override val route: String = baseRoute
    override val style: DestinationStyle = DestinationStyleBottomSheet
    /**
     * Returns the object itself, so callers can pass ContactsBottomSheetDestination() wherever a
     * Direction is expected.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ContactsBottomSheet(
            navController = destinationsNavigator,
            resultBackNavigator = resultBackNavigator(),
        )
    }
}
