/*
 * Shows ErrorDialog as a dialog whose title and description travel as two required path segments.
 * Callers give both strings, or only a message through the one-argument invoke, which sends an
 * empty title. argsFrom reads both values back and throws if either one is absent.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.history.presentation.ui.dialogs.ErrorDialog

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object ErrorDialogDestination : PaymentTypedDestination<ErrorDialogDestination.NavArgs> {

    data class NavArgs(
        val title: String,
        val description: String
    )

    override val baseRoute = "error_dialog"

    /**
     * Both values are path segments, so each is required for the route to match.
     */
    override val route = "$baseRoute/{title}/{description}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                // Not nullable and without a default: every caller must supply a title, even if it
                // is an empty one.
                nullable = false
            },
            navArgument("description") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    /**
     * Dialog style shows the error over the screen that opened it.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(title, description) }

    /**
     * Example: invoke("A", "B") gives "error_dialog/A/B". A single string picks the overload below
     * instead.
     */
    operator fun invoke(
        title: String,
        description: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(title)}/${DestinationsStringNavType.serializeValue(description)}")

    /** The payment screens name only the server's message: it is shown as the dialog's text. */
    operator fun invoke(errorMessage: String): Direction = invoke("", errorMessage)

    /**
     * An empty title is accepted here, and only an absent key throws a RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            description = DestinationsStringNavType.safeGet(bundle, "description") ?: throw RuntimeException("'description' argument is mandatory, but was not present!")
        )

    /**
     * The same rule applies to state restored through the SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            description = DestinationsStringNavType.get(savedStateHandle, "description") ?: throw RuntimeException("'description' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The title, possibly empty, and the description are passed straight through to
        // ErrorDialog together with the navigator.
        ErrorDialog(
            navigator = destinationsNavigator,
            title = navArgs.title,
            description = navArgs.description
        )
    }
}
