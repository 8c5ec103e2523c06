/*
 * Describes the navigation destination for the Rakhmat result screen. It holds a route template
 * with four optional query arguments, a builder that turns values into a concrete Direction, and
 * two readers that rebuild a RakhmatResultArg from a Bundle or a SavedStateHandle. The same
 * defaults, empty strings and PaymentResultType.SUCCESS, appear in the argument list, in the
 * builder and in both readers, so a change to one must be made in all four. Each argument is
 * written and read by the same nav type, under the same key as its placeholder in the route
 * template.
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
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uz.payment.data.arguments.RakhmatResultArg
import tj.alif.mobi.uz.payment.presentation.screens.rakhmat.RakhmatResultScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RakhmatResultScreenDestination : PaymentTypedDestination<RakhmatResultArg> {

    /**
     * The builder and both readers share this one instance for the type argument, so a
     * PaymentResultType is written and read back by the same nav type.
     */
    private val typeNavType = JsonArgsNavType<PaymentResultType>(PaymentResultType::class.java)

    override val baseRoute = "rakhmat_result_screen"

    /**
     * Every argument is in the query part, so any of them may be left out of a Direction. The
     * placeholder names must match the keys in arguments and in both readers.
     */
    override val route = "$baseRoute?description={description}&amount={amount}&date={date}&type={type}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("description") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("date") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("type") {
                type = typeNavType
                // The argument is nullable even though it has a default, so a route may carry no
                // type value; both readers then fall back to SUCCESS.
                nullable = true
                defaultValue = PaymentResultType.SUCCESS
            }
        )

    /**
     * Unpacks a RakhmatResultArg into the operator below, so both ways of navigating build the
     * same route string.
     */
    override fun invoke(navArgs: RakhmatResultArg): Direction = with(navArgs) { invoke(description, amount, date, type) }

    operator fun invoke(
        description: String = "",
        amount: String = "",
        date: String = "",
        type: PaymentResultType = PaymentResultType.SUCCESS
    ): Direction = Direction("$baseRoute?description=${DestinationsStringNavType.serializeValue(description)}&amount=${DestinationsStringNavType.serializeValue(amount)}&date=${DestinationsStringNavType.serializeValue(date)}&type=${typeNavType.serializeValue(type)}")

    /**
     * When safeGet returns null for a key, the reader uses the same default as the builder, so
     * reading this destination's arguments never throws.
     */
    override fun argsFrom(bundle: Bundle?): RakhmatResultArg = RakhmatResultArg(
            description = DestinationsStringNavType.safeGet(bundle, "description") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            date = DestinationsStringNavType.safeGet(bundle, "date") ?: "",
            type = typeNavType.safeGet(bundle, "type") ?: PaymentResultType.SUCCESS
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): RakhmatResultArg = RakhmatResultArg(
            description = DestinationsStringNavType.get(savedStateHandle, "description") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            date = DestinationsStringNavType.get(savedStateHandle, "date") ?: "",
            type = typeNavType.get(savedStateHandle, "type") ?: PaymentResultType.SUCCESS
        )

    @Composable
    override fun DestinationScope<RakhmatResultArg>.Content() {
        RakhmatResultScreen(
            navController = destinationsNavigator
        )
    }
}
