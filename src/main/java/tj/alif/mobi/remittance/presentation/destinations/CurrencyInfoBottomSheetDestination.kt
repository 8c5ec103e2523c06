/*
 * Registers a bottom sheet destination with a fixed route and no arguments. Its content gives the
 * currency info sheet a navigator for String results, so the sheet can return a value to any
 * screen that registered a recipient for this destination.
 */
package tj.alif.mobi.remittance.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.remittance.presentation.dialogs.CurrencyInfoBottomSheet

object CurrencyInfoBottomSheetDestination : RemittanceDirectionDestination {

    override val baseRoute: String = "currency_info_bottom_sheet"
    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val resultBackNavigator = this.resultBackNavigator<String>()
        CurrencyInfoBottomSheet(resultBackNavigator)
    }

    /**
     * Lets callers write CurrencyInfoBottomSheetDestination() because the object is itself the
     * direction.
     */
    operator fun invoke(): Direction = this
}
