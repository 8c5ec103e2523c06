/*
 * Maps the first account-requisite screen onto a navigation route with one required text argument,
 * args. A caller builds a Direction through invoke, which writes args as the single path segment
 * after baseRoute. When the screen opens, argsFrom reads the same key back from the Bundle or
 * SavedStateHandle. Content then passes the value to RequisiteAccountFirstScreen along with the
 * navigator. The key "args" must stay identical in route, arguments, invoke and both argsFrom
 * overloads, or the value will not be found.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.requisite.presentation.screens.RequisiteAccountFirstScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RequisiteAccountFirstScreenDestination : RequisiteTypedDestination<RequisiteAccountFirstScreenDestination.NavArgs> {

    data class NavArgs(
        val args: String
    )

    override val baseRoute = "requisite_account_first_screen"

    /**
     * The {args} placeholder is a path segment, so the route only matches when a value is present;
     * no default is declared for it.
     */
    override val route = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(args) }

    operator fun invoke(
        args: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(args)}")

    /**
     * Throws when the key is absent instead of using a fallback, which keeps to the non-nullable
     * declaration in arguments.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            args = DestinationsStringNavType.safeGet(bundle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            args = DestinationsStringNavType.get(savedStateHandle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        RequisiteAccountFirstScreen(
            args = navArgs.args,
            navController = destinationsNavigator
        )
    }
}
