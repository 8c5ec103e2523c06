/*
 * Makes the My Home error dialog reachable by route, carrying one text message. invoke puts the
 * message in an optional query parameter, and argsFrom reads it back into NavArgs from a Bundle or
 * a SavedStateHandle. Content hands the message and the navigator to MyHomeErrorDialog.
 */
package tj.alif.mobi.myhome.presentation.destinations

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
import tj.alif.mobi.myhome.presentation.dialog.MyHomeErrorDialog

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyHomeErrorDialogDestination : MyhomeTypedDestination<MyHomeErrorDialogDestination.NavArgs> {

    data class NavArgs(
        val message: String = ""
    )

    override val baseRoute = "my_home_error_dialog"

    override val route = "$baseRoute?message={message}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("message") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    /**
     * The dialog style shows this destination in a dialog over the current screen instead of as a
     * full screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(message) }

    operator fun invoke(
        message: String = ""
    ): Direction = Direction("$baseRoute?message=${DestinationsStringNavType.serializeValue(message)}")

    /**
     * A route without the message gives NavArgs with an empty message, matching the declared
     * default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            message = DestinationsStringNavType.safeGet(bundle, "message") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            message = DestinationsStringNavType.get(savedStateHandle, "message") ?: ""
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        MyHomeErrorDialog(
            message = navArgs.message,
            navigator = destinationsNavigator
        )
    }
}
