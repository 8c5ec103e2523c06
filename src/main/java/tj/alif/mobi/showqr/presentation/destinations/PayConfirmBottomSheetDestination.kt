/*
 * Describes the payment confirmation bottom sheet as a navigation destination. invoke turns a card
 * model and three strings into a route of four path segments, and the navigation arguments declare
 * how each segment is typed. argsFrom reads them back into NavArgs, from a Bundle or a
 * SavedStateHandle. Content then draws PayConfirmBottomSheet from those arguments and gives it a
 * navigator that returns a Boolean to the caller.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.showqr.presentation.bottomsheet.PayConfirmBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PayConfirmBottomSheetDestination : ShowqrTypedDestination<PayConfirmBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val args: ConfirmModalCardData,
        val amount: String,
        val cashback: String,
        val limit: String
    )

    /**
     * One instance serves the argument list, invoke and both argsFrom overloads, so the card model
     * is written and read by the same nav type.
     */
    private val argsNavType = JsonArgsNavType<ConfirmModalCardData>(ConfirmModalCardData::class.java)

    override val baseRoute = "pay_confirm_bottom_sheet"

    /**
     * The placeholder names must match the navArgument names and the keys argsFrom reads. invoke
     * fills them in the same order: args, amount, cashback, limit.
     */
    override val route = "$baseRoute/{args}/{amount}/{cashback}/{limit}"

    /**
     * This is a getter, so each read builds a fresh list.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                type = argsNavType
                // The route accepts a null card model, but both argsFrom overloads throw when it
                // is missing, so a null fails when the sheet reads its arguments.
                nullable = true
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("cashback") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("limit") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Unpacks NavArgs and delegates to the operator below, so both paths build the same route
     * string.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(args, amount, cashback, limit) }

    operator fun invoke(
        args: ConfirmModalCardData,
        amount: String,
        cashback: String,
        limit: String
    ): Direction = Direction("$baseRoute/${argsNavType.serializeValue(args)}/${DestinationsStringNavType.serializeValue(amount)}/${DestinationsStringNavType.serializeValue(cashback)}/${DestinationsStringNavType.serializeValue(limit)}")

    /**
     * All four values are required. The named arguments are evaluated in the order written, so the
     * first missing one throws a RuntimeException naming it, and the later ones are not read.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            args = argsNavType.safeGet(bundle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!"),
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: throw RuntimeException("'amount' argument is mandatory, but was not present!"),
            cashback = DestinationsStringNavType.safeGet(bundle, "cashback") ?: throw RuntimeException("'cashback' argument is mandatory, but was not present!"),
            limit = DestinationsStringNavType.safeGet(bundle, "limit") ?: throw RuntimeException("'limit' argument is mandatory, but was not present!")
        )

    /**
     * Same reads and failures as the Bundle overload, for a view model's SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            args = argsNavType.get(savedStateHandle, "args") ?: throw RuntimeException("'args' argument is mandatory, but was not present!"),
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: throw RuntimeException("'amount' argument is mandatory, but was not present!"),
            cashback = DestinationsStringNavType.get(savedStateHandle, "cashback") ?: throw RuntimeException("'cashback' argument is mandatory, but was not present!"),
            limit = DestinationsStringNavType.get(savedStateHandle, "limit") ?: throw RuntimeException("'limit' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The result navigator's Boolean type must match the type the opening screen listens for,
        // or the result does not reach it.
        PayConfirmBottomSheet(
            args = navArgs.args,
            amount = navArgs.amount,
            navigator = resultBackNavigator<Boolean>(),
            cashback = navArgs.cashback,
            limit = navArgs.limit
        )
    }
}
