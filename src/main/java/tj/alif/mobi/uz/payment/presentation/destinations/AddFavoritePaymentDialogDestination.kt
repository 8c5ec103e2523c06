/*
 * Shows AddFavoritePaymentDialog as a dialog on "add_favorite_payment_dialog/{args}" with one
 * required string. invoke writes the string into the path, and argsFrom reads it back, throwing if
 * it is absent. Content gives the dialog a navigator for moving on, plus a ResultBackNavigator
 * that returns a String to a screen holding a recipient for this destination.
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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uz.payment.presentation.addpayment.AddFavoritePaymentDialog

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AddFavoritePaymentDialogDestination : PaymentTypedDestination<AddFavoritePaymentDialogDestination.NavArgs> {

    data class NavArgs(
        val args: String
    )

    override val baseRoute = "add_favorite_payment_dialog"

    override val route = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                type = DestinationsStringNavType
                // This is a required path argument with no default, so a missing value ends in the
                // exceptions thrown by argsFrom.
                nullable = false
            }
        )

    /**
     * Dialog style shows the content over the current screen instead of replacing it in the back
     * stack's visible content.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(args) }

    /**
     * Example: invoke("x") gives "add_favorite_payment_dialog/x".
     */
    operator fun invoke(
        args: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(args)}")

    /**
     * Throws when the bundle is null or has no "args".
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            args = DestinationsStringNavType.safeGet(bundle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            args = DestinationsStringNavType.get(savedStateHandle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The result type here, String, must match the type declared by the recipient of this
        // destination.
        AddFavoritePaymentDialog(
            args = navArgs.args,
            navigator = destinationsNavigator,
            navigatorBack = resultBackNavigator<String>()
        )
    }
}
