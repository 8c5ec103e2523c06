/*
 * Registers the bottom sheet that shows RemittanceMyIdBottomSheet as a navigation destination with
 * no arguments. Its content gets a navigator typed to String and passes it to the sheet, so the
 * sheet can close itself and return a string result to whichever screen opened it.
 */
package tj.alif.mobi.remittance.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import kotlin.Unit
import tj.alif.mobi.remittance.presentation.dialogs.RemittanceMyIdBottomSheet

public object RemittanceMyIdBottomSheetDestination :
    RemittanceDirectionDestination {

    override val baseRoute: String = "remittance_my_id_bottom_sheet"

    /**
     * The destination takes no arguments, so the full route is the base route unchanged.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val resultRecipient = resultBackNavigator<String>()
        RemittanceMyIdBottomSheet(resultRecipient)
    }
}
