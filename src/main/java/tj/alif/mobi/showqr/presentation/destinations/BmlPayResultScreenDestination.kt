/*
 * Describes the BML payment result screen, which has nine optional query parameters. Six are
 * strings defaulting to empty, type is a PaymentResultType defaulting to EMPTY, monthID is an Int,
 * and addToFav is a Boolean defaulting to false. invoke serializes them into the route in the
 * order of route. The argsFrom overloads rebuild BmlPayResultArgs with the same fallbacks, and
 * Content shows BmlPayResultScreen with the navigator. Adding a field means editing route,
 * arguments, both invoke overloads and both argsFrom.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.showqr.presentation.screens.result.BmlPayResultArgs
import tj.alif.mobi.showqr.presentation.screens.result.BmlPayResultScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object BmlPayResultScreenDestination : ShowqrTypedDestination<BmlPayResultArgs> {

    /**
     * Converts PaymentResultType to and from its route text. The same instance serves arguments,
     * invoke and both argsFrom.
     */
    private val typeNavType = JsonArgsNavType<PaymentResultType>(PaymentResultType::class.java)

    override val baseRoute = "bml_pay_result_screen"

    /**
     * All nine are query parameters, so each may be missing from a route and then takes its
     * default.
     */
    override val route = "$baseRoute?amount={amount}&description={description}&date={date}&type={type}&account={account}&monthID={monthID}&currentDay={currentDay}&time={time}&addToFav={addToFav}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("description") {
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
                nullable = true
                // This argument is nullable in the graph but defaults to EMPTY. argsFrom also
                // turns a null read into EMPTY, so BmlPayResultArgs always receives a type.
                defaultValue = PaymentResultType.EMPTY
            },
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("monthID") {
                type = DestinationsIntNavType
                nullable = false
                // monthID falls back to the R.string.september id, passed as a plain Int. The same
                // fallback is repeated in invoke and both argsFrom.
                defaultValue = R.string.september
            },
            navArgument("currentDay") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("time") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("addToFav") {
                type = DestinationsBooleanNavType
                nullable = false
                defaultValue = false
            }
        )

    /**
     * Every field is forwarded by position. Several neighbours are Strings, so the invoke below
     * must keep this exact parameter order, or values silently land in the wrong slot.
     */
    override fun invoke(navArgs: BmlPayResultArgs): Direction = with(navArgs) { invoke(amount, description, date, type, account, monthID, currentDay, time, addToFav) }

    /**
     * For example, invoke(amount = "50", addToFav = true) yields a route whose amount is 50 and
     * addToFav is true. Every other parameter holds its serialized default.
     */
    operator fun invoke(
        amount: String = "",
        description: String = "",
        date: String = "",
        type: PaymentResultType = PaymentResultType.EMPTY,
        account: String = "",
        monthID: Int = R.string.september,
        currentDay: String = "",
        time: String = "",
        addToFav: Boolean = false
    ): Direction = Direction("$baseRoute?amount=${DestinationsStringNavType.serializeValue(amount)}&description=${DestinationsStringNavType.serializeValue(description)}&date=${DestinationsStringNavType.serializeValue(date)}&type=${typeNavType.serializeValue(type)}&account=${DestinationsStringNavType.serializeValue(account)}&monthID=${DestinationsIntNavType.serializeValue(monthID)}&currentDay=${DestinationsStringNavType.serializeValue(currentDay)}&time=${DestinationsStringNavType.serializeValue(time)}&addToFav=${DestinationsBooleanNavType.serializeValue(addToFav)}")

    /**
     * Nothing throws here: each missing entry takes the same default as in arguments and invoke.
     */
    override fun argsFrom(bundle: Bundle?): BmlPayResultArgs = BmlPayResultArgs(
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            description = DestinationsStringNavType.safeGet(bundle, "description") ?: "",
            date = DestinationsStringNavType.safeGet(bundle, "date") ?: "",
            type = typeNavType.safeGet(bundle, "type") ?: PaymentResultType.EMPTY,
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            monthID = DestinationsIntNavType.safeGet(bundle, "monthID") ?: R.string.september,
            currentDay = DestinationsStringNavType.safeGet(bundle, "currentDay") ?: "",
            time = DestinationsStringNavType.safeGet(bundle, "time") ?: "",
            addToFav = DestinationsBooleanNavType.safeGet(bundle, "addToFav") ?: false
        )

    /**
     * Applies the same fallbacks as the Bundle overload, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BmlPayResultArgs = BmlPayResultArgs(
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            description = DestinationsStringNavType.get(savedStateHandle, "description") ?: "",
            date = DestinationsStringNavType.get(savedStateHandle, "date") ?: "",
            type = typeNavType.get(savedStateHandle, "type") ?: PaymentResultType.EMPTY,
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            monthID = DestinationsIntNavType.get(savedStateHandle, "monthID") ?: R.string.september,
            currentDay = DestinationsStringNavType.get(savedStateHandle, "currentDay") ?: "",
            time = DestinationsStringNavType.get(savedStateHandle, "time") ?: "",
            addToFav = DestinationsBooleanNavType.get(savedStateHandle, "addToFav") ?: false
        )

    @Composable
    override fun DestinationScope<BmlPayResultArgs>.Content() {
        // Only the navigator is passed; this call does not forward the arguments.
        BmlPayResultScreen(
            navigator = destinationsNavigator
        )
    }
}
