/*
 * Opens TransferToWalletScreen with an account, an amount and a navigate flag, all carried as
 * optional query parameters. invoke writes them into the route, arguments declares their types and
 * defaults, and the two argsFrom read them back from a Bundle or a SavedStateHandle. Every path
 * falls back to the same defaults ("", "", false), so a route with any value left out still yields
 * a full NavArgs.
 */
package tj.alif.mobi.transfer.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.screens.TransferToWalletScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object TransferToWalletScreenDestination : TransferTypedDestination<TransferToWalletScreenDestination.NavArgs> {

    /**
     * These defaults are repeated in arguments, both invoke forms and both argsFrom, and all of
     * them must change together, or the screen sees different values depending on where its
     * arguments were read from.
     */
    data class NavArgs(val account: String = "", val amount: String = "", val navigate: Boolean = false)

    override val baseRoute = "transfer_to_wallet_screen"

    /**
     * The ?name={name} form makes each parameter optional, unlike the path form with required
     * segments.
     */
    override val route = "$baseRoute?account={account}&amount={amount}&navigate={navigate}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("account") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("amount") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("navigate") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    /**
     * Unpacks NavArgs into the operator below, so both entry points build the identical string.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(account, amount, navigate) }

    /**
     * Example: invoke("992", "10") gives
     * "transfer_to_wallet_screen?account=992&amount=10&navigate=false". Each value passes through
     * serializeValue of the nav type that argsFrom reads it back with.
     */
    operator fun invoke(account: String = "", amount: String = "", navigate: Boolean = false): Direction = Direction(
        "$baseRoute?account=${DestinationsStringNavType.serializeValue(account)}&amount=${DestinationsStringNavType.serializeValue(amount)}" +
            "&navigate=${DestinationsBooleanNavType.serializeValue(navigate)}"
    )

    /**
     * A null bundle or an absent key yields the default instead of an error.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
        amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
        navigate = DestinationsBooleanNavType.safeGet(bundle, "navigate") ?: false
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
        amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
        navigate = DestinationsBooleanNavType.get(savedStateHandle, "navigate") ?: false
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        TransferToWalletScreen(account = args.account, amount = args.amount, navigate = args.navigate, navController = destinationsNavigator)
    }
}
