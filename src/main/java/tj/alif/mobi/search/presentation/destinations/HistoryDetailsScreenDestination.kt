/*
 * Maps the history details screen to a route with one required path segment, transactionId, and
 * maps that route back to the screen's argument. invoke builds the concrete route string. The two
 * argsFrom overloads read the value back from a Bundle or a SavedStateHandle, and Content renders
 * HistoryDetailsScreen with it. The placeholder name in route, the navArgument name and the keys
 * read in argsFrom must stay identical, or the argument is never found.
 */
package tj.alif.mobi.search.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.search.presentation.history.HistoryDetailsScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object HistoryDetailsScreenDestination : SearchTypedDestination<HistoryDetailsScreenDestination.NavArgs> {

    data class NavArgs(
        val transactionId: String
    )

    override val baseRoute = "history_details_screen"

    /**
     * transactionId is a path segment, so a route without it does not match this destination.
     */
    override val route = "$baseRoute/{transactionId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("transactionId") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(transactionId) }

    /**
     * serializeValue encodes the id before it goes into the path. For example, transactionId "42"
     * gives history_details_screen/42.
     */
    operator fun invoke(
        transactionId: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(transactionId)}")

    /**
     * A missing key throws instead of taking a default, since NavArgs has no optional field.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            transactionId = DestinationsStringNavType.safeGet(bundle, "transactionId") ?: throw RuntimeException("'transactionId' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            transactionId = DestinationsStringNavType.get(savedStateHandle, "transactionId") ?: throw RuntimeException("'transactionId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The screen gets the parsed id and the navigator from the destination scope, and nothing
        // else.
        HistoryDetailsScreen(
            transactionId = navArgs.transactionId,
            navigator = destinationsNavigator
        )
    }
}
