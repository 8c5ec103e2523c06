/*
 * Makes the rename-home bottom sheet reachable by route, carrying the current home name as a
 * required path segment. invoke builds the route, and argsFrom reads the name back into NavArgs.
 * Content shows RenameHomeBottomSheet with a back navigator that returns a String to the previous
 * destination.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.presentation.bottomsheet.RenameHomeBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RenameHomeBottomSheetDestination : MyhomeTypedDestination<RenameHomeBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val homeName: String
    )

    override val baseRoute = "rename_home_bottom_sheet"

    /**
     * Being a path segment, homeName must appear in every route to this sheet, and it has no
     * default.
     */
    override val route = "$baseRoute/{homeName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("homeName") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(homeName) }

    operator fun invoke(
        homeName: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(homeName)}")

    /**
     * If homeName is absent from either source, argsFrom throws instead of opening the sheet
     * without a name.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            homeName = DestinationsStringNavType.safeGet(bundle, "homeName") ?: throw RuntimeException("'homeName' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            homeName = DestinationsStringNavType.get(savedStateHandle, "homeName") ?: throw RuntimeException("'homeName' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The String this sheet sends back is received by MyHomeScreenDestination through
        // resultRecipient<RenameHomeBottomSheetDestination, String>, so the two types must stay
        // the same.
        RenameHomeBottomSheet(
            homeName = navArgs.homeName,
            navigator = resultBackNavigator<String>()
        )
    }
}
