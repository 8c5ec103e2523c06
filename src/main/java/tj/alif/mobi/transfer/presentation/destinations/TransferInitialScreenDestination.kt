/*
 * Navigation destination for the first transfer screen, with five optional arguments: cardId,
 * account, phoneNumber, navigate and amount. The route template, the argument list, the direction
 * builder and both argsFrom readers must all use the same names and defaults. If any one of them
 * changes alone, arguments stop reaching the screen. Content passes the arguments to
 * TransferInitialScreen, together with the navigator and a recipient for String results from
 * ContactsBottomSheetDestination.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.transfer.presentation.screens.TransferInitialScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object TransferInitialScreenDestination : TransferTypedDestination<TransferInitialScreenDestination.NavArgs> {

    /**
     * Every field has a default, so a caller can give any subset of the arguments.
     */
    data class NavArgs(
        val cardId: String = "",
        val account: String = "",
        val phoneNumber: String = "",
        val navigate: Boolean = false,
        val amount: String = ""
    )

    /**
     * Shared prefix of the route template and of every concrete direction built by invoke.
     */
    override val baseRoute = "transfer_initial_screen"

    /**
     * All arguments sit in the query part, which makes each one optional; the names in braces must
     * match those in arguments.
     */
    override val route = "$baseRoute?cardId={cardId}&account={account}&phoneNumber={phoneNumber}&navigate={navigate}&amount={amount}"

    /**
     * The getter builds a new list on each access. The defaults here mirror those in NavArgs.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cardId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("account") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("phoneNumber") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("navigate") { type = DestinationsBooleanNavType; defaultValue = false },
            navArgument("amount") { type = DestinationsStringNavType; defaultValue = "" }
        )

    /**
     * Unpacks NavArgs into the operator invoke, so both entry points build the same route string.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(cardId, account, phoneNumber, navigate, amount) }

    /**
     * Each value is serialized by its nav type before being put after its name, in the same order
     * as the template.
     */
    operator fun invoke(
        cardId: String = "",
        account: String = "",
        phoneNumber: String = "",
        navigate: Boolean = false,
        amount: String = ""
    ): Direction = Direction(
        "$baseRoute?cardId=${DestinationsStringNavType.serializeValue(cardId)}&account=${DestinationsStringNavType.serializeValue(account)}" +
            "&phoneNumber=${DestinationsStringNavType.serializeValue(phoneNumber)}&navigate=${DestinationsBooleanNavType.serializeValue(navigate)}" +
            "&amount=${DestinationsStringNavType.serializeValue(amount)}"
    )

    /**
     * A null bundle or a missing key falls back to the same defaults as NavArgs.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        cardId = DestinationsStringNavType.safeGet(bundle, "cardId") ?: "",
        account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
        phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber") ?: "",
        navigate = DestinationsBooleanNavType.safeGet(bundle, "navigate") ?: false,
        amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: ""
    )

    /**
     * Reads the same keys from a SavedStateHandle, with the same fallbacks as the Bundle reader.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        cardId = DestinationsStringNavType.get(savedStateHandle, "cardId") ?: "",
        account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
        phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber") ?: "",
        navigate = DestinationsBooleanNavType.get(savedStateHandle, "navigate") ?: false,
        amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: ""
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        TransferInitialScreen(
            cardId = args.cardId,
            account = args.account,
            phoneNumber = args.phoneNumber,
            navigate = args.navigate,
            amount = args.amount,
            navController = destinationsNavigator,
            resultContact = resultRecipient<ContactsBottomSheetDestination, String>()
        )
    }
}
