/*
 * Defines the info bottom sheet as an argument-free destination shown in bottom sheet style,
 * giving the sheet a navigator that returns a String result to its opener.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uzatto.presentation.dialogs.AttoInfoBottomSheet

object AttoInfoBottomSheetDestination : AttoDirectionDestination {

    /**
     * Returns the object itself, so callers navigate with AttoInfoBottomSheetDestination() just as
     * with destinations that take arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "atto_info_bottom_sheet"

    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AttoInfoBottomSheet(resultBackNavigator<String>())
    }
}
