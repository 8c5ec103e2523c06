/*
 * Declares the destination for the Rakhmat screen, keyed by one required invoice id placed in the
 * route path. The builder encodes the id into the path, and the two readers pull it back from a
 * Bundle or a SavedStateHandle. Content passes the id to RakhmatScreen together with a recipient
 * for the String result of RakhmatConfirmBottomSheetDestination.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.screens.rakhmat.RakhmatScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RakhmatScreenDestination : PaymentTypedDestination<RakhmatScreenDestination.NavArgs> {

    data class NavArgs(
        val invoiceId: String
    )

    override val baseRoute = "rakhmat_screen"

    /**
     * The id is a path segment rather than a query argument, so no Direction can be built without
     * it, and it has no default.
     */
    override val route = "$baseRoute/{invoiceId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("invoiceId") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(invoiceId) }

    operator fun invoke(
        invoiceId: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(invoiceId)}")

    /**
     * Unlike the query-based destinations, both readers throw RuntimeException when invoiceId is
     * missing instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            invoiceId = DestinationsStringNavType.safeGet(bundle, "invoiceId") ?: throw RuntimeException("'invoiceId' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            invoiceId = DestinationsStringNavType.get(savedStateHandle, "invoiceId") ?: throw RuntimeException("'invoiceId' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // resultRecipient lets RakhmatScreen receive the String result that
        // RakhmatConfirmBottomSheetDestination sends back.
        RakhmatScreen(
            invoiceId = navArgs.invoiceId,
            navController = destinationsNavigator,
            resultRakhmatConfirm = resultRecipient<RakhmatConfirmBottomSheetDestination, String>()
        )
    }
}
