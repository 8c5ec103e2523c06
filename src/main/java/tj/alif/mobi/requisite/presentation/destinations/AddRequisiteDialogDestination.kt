/*
 * Declares the add-requisite dialog route, whose one required title sits in the path rather than
 * the query. invoke writes the title into the route and argsFrom reads it back. Content opens
 * AddRequisiteDialog with that title, the navigator and a String result navigator that hands a
 * value back to the caller.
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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.requisite.presentation.dialogs.AddRequisiteDialog

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddRequisiteDialogDestination : RequisiteTypedDestination<AddRequisiteDialogDestination.NavArgs> {

    data class NavArgs(
        val title: String
    )

    override val baseRoute = "add_requisite_dialog"

    /**
     * As a path segment, title has no default, so a route without it does not match this
     * destination.
     */
    override val route = "$baseRoute/{title}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(title) }

    /**
     * For example, invoke("Card") gives add_requisite_dialog/ followed by the serialized "Card".
     */
    operator fun invoke(
        title: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(title)}")

    /**
     * There is no fallback here: a missing title throws, because the argument is required.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The caller must receive the dialog's result as a String.
        AddRequisiteDialog(
            title = navArgs.title,
            navController = destinationsNavigator,
            resultNavigator = resultBackNavigator<String>()
        )
    }
}
