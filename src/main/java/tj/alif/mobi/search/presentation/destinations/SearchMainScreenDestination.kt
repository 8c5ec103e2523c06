/*
 * Describes the search main screen, whose single Boolean isAddFavorite travels as an optional
 * query parameter and defaults to false. invoke writes the flag into the route, the argsFrom
 * overloads read it back, and Content passes it to SearchMainScreen. Because it is a query
 * parameter with a default, a route that omits it still resolves to this screen.
 */
package tj.alif.mobi.search.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.search.presentation.screens.SearchMainScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object SearchMainScreenDestination : SearchTypedDestination<SearchMainScreenDestination.NavArgs> {

    data class NavArgs(
        val isAddFavorite: Boolean = false
    )

    override val baseRoute = "search_main_screen"

    override val route = "$baseRoute?isAddFavorite={isAddFavorite}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isAddFavorite") {
                type = DestinationsBooleanNavType
                nullable = false
                // The default is false here, in NavArgs, in invoke and in both argsFrom fallbacks.
                // Changing one without the others makes the value depend on which path created the
                // screen.
                defaultValue = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(isAddFavorite) }

    /**
     * invoke() gives search_main_screen?isAddFavorite=false, and invoke(true) gives the same route
     * ending in true.
     */
    operator fun invoke(
        isAddFavorite: Boolean = false
    ): Direction = Direction("$baseRoute?isAddFavorite=${DestinationsBooleanNavType.serializeValue(isAddFavorite)}")

    /**
     * A missing key falls back to false instead of throwing, unlike the path arguments of other
     * destinations.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            isAddFavorite = DestinationsBooleanNavType.safeGet(bundle, "isAddFavorite") ?: false
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            isAddFavorite = DestinationsBooleanNavType.get(savedStateHandle, "isAddFavorite") ?: false
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        SearchMainScreen(
            isAddFavorite = navArgs.isAddFavorite,
            navigator = destinationsNavigator
        )
    }
}
