/*
 * Declares the destination that starts a mini app. Its route carries two optional string query
 * arguments, id and link, and each defaults to the same value as NavArgs. invoke serializes both
 * values into the query part of the route. The two argsFrom methods read them back from a Bundle
 * or a SavedStateHandle, and use the default whenever a value is missing. Content passes both
 * values and the navigator to StartMiniAppScreen.
 */
package tj.alif.mobi.home.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.home.presentation.screens.StartMiniAppScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object StartMiniAppScreenDestination : HomeTypedDestination<StartMiniAppScreenDestination.NavArgs> {

    data class NavArgs(
        val id: String = "",
        val link: String = ""
    )

    override val baseRoute = "start_mini_app_screen"

    /**
     * The arguments are query parameters rather than path segments, so a route without them still
     * matches and they take their defaults.
     */
    override val route = "$baseRoute?id={id}&link={link}"

    /**
     * Each argument is non-nullable but has a default. That combination is what makes it optional
     * in the route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("link") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    /**
     * This overload unpacks NavArgs and delegates to the string overload, so both paths give the
     * same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(id, link) }

    /**
     * Each value goes through the string type's serializeValue before being placed in the query,
     * so the stored text can be read back by argsFrom.
     */
    operator fun invoke(
        id: String = "",
        link: String = ""
    ): Direction = Direction("$baseRoute?id=${DestinationsStringNavType.serializeValue(id)}&link=${DestinationsStringNavType.serializeValue(link)}")

    /**
     * A missing argument falls back to the same default as NavArgs rather than failing.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            id = DestinationsStringNavType.safeGet(bundle, "id") ?: "",
            link = DestinationsStringNavType.safeGet(bundle, "link") ?: ""
        )

    /**
     * Reads the same two keys from a SavedStateHandle, with the same fallback.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            id = DestinationsStringNavType.get(savedStateHandle, "id") ?: "",
            link = DestinationsStringNavType.get(savedStateHandle, "link") ?: ""
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both arguments are passed on as they were parsed, together with the destinations
        // navigator.
        StartMiniAppScreen(
            id = navArgs.id,
            link = navArgs.link,
            navController = destinationsNavigator
        )
    }
}
