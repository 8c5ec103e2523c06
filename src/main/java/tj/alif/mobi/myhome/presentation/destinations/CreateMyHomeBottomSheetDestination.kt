/*
 * Defines a bottom-sheet navigation destination that takes no arguments. It renders
 * CreateMyHomeBottomSheet and passes it the scope's navigator, so the sheet can navigate onward or
 * close itself.
 */
package tj.alif.mobi.myhome.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.myhome.presentation.bottomsheet.CreateMyHomeBottomSheet

object CreateMyHomeBottomSheetDestination : MyhomeDirectionDestination {
    override val baseRoute: String = "create_my_home_bottom_sheet"
    override val route: String = baseRoute
    /**
     * This style makes the navigation host show the route as a bottom sheet instead of a full
     * screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CreateMyHomeBottomSheet(destinationsNavigator)
    }
}
