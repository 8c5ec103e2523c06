/*
 * Declares the route of the requisite result screen. Five arguments are required path segments:
 * description, amount, date, a PaymentResultType and a RequisiteData. The destination payment
 * method is the one optional query parameter. invoke writes them into a Direction, the object
 * values through JsonArgsNavType fields that argsFrom reuses to read them back from a Bundle or
 * SavedStateHandle. argsFrom throws a RuntimeException for any required value that is missing.
 * Content shows RequisiteResultScreen with the navigator and a recipient for a String result from
 * AddRequisiteDialogDestination.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.requisite.presentation.arguments.RequisiteResultArg
import tj.alif.mobi.requisite.presentation.destinations.AddRequisiteDialogDestination
import tj.alif.mobi.requisite.presentation.screens.RequisiteResultScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RequisiteResultScreenDestination : RequisiteTypedDestination<RequisiteResultArg> {

    /**
     * Each object argument has one nav type instance, shared by the argument list, invoke and both
     * argsFrom overloads.
     */
    private val typeNavType = JsonArgsNavType<PaymentResultType>(PaymentResultType::class.java)

    private val requisiteDataNavType = JsonArgsNavType<RequisiteData>(RequisiteData::class.java)

    private val destPaymentMethodNavType = JsonArgsNavType<PaymentMethodData>(PaymentMethodData::class.java)

    override val baseRoute = "requisite_result_screen"

    /**
     * Segment order is fixed: invoke must write description, amount, date, type and requisiteData
     * in exactly this order, because path segments are matched by position, not by name.
     */
    override val route = "$baseRoute/{description}/{amount}/{date}/{type}/{requisiteData}?destPaymentMethod={destPaymentMethod}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("description") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("date") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("type") {
                type = typeNavType
                nullable = true
            },
            navArgument("requisiteData") {
                type = requisiteDataNavType
                nullable = true
            },
            navArgument("destPaymentMethod") {
                type = destPaymentMethodNavType
                nullable = true
            }
        )

    /**
     * Passes the fields positionally in path-segment order, with destPaymentMethod last as the
     * only value allowed to be null.
     */
    override fun invoke(navArgs: RequisiteResultArg): Direction = with(navArgs) { invoke(description, amount, date, type, requisiteData, destPaymentMethod) }

    operator fun invoke(
        description: String,
        amount: String,
        date: String,
        type: PaymentResultType,
        requisiteData: RequisiteData,
        destPaymentMethod: PaymentMethodData?
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(description)}/${DestinationsStringNavType.serializeValue(amount)}/${DestinationsStringNavType.serializeValue(date)}/${typeNavType.serializeValue(type)}/${requisiteDataNavType.serializeValue(requisiteData)}?destPaymentMethod=${destPaymentMethodNavType.serializeValue(destPaymentMethod)}")

    /**
     * Throws a RuntimeException naming the first missing required argument, checked in the order
     * written. A missing destPaymentMethod just yields null.
     */
    override fun argsFrom(bundle: Bundle?): RequisiteResultArg = RequisiteResultArg(
            description = DestinationsStringNavType.safeGet(bundle, "description") ?: throw RuntimeException("'description' argument is mandatory, but was not present!"),
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: throw RuntimeException("'amount' argument is mandatory, but was not present!"),
            date = DestinationsStringNavType.safeGet(bundle, "date") ?: throw RuntimeException("'date' argument is mandatory, but was not present!"),
            type = typeNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            requisiteData = requisiteDataNavType.safeGet(bundle, "requisiteData") ?: throw RuntimeException("'requisiteData' argument is mandatory, but was not present!"),
            destPaymentMethod = destPaymentMethodNavType.safeGet(bundle, "destPaymentMethod")
        )

    /**
     * Same rules as the Bundle overload, reading from the SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequisiteResultArg = RequisiteResultArg(
            description = DestinationsStringNavType.get(savedStateHandle, "description") ?: throw RuntimeException("'description' argument is mandatory, but was not present!"),
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: throw RuntimeException("'amount' argument is mandatory, but was not present!"),
            date = DestinationsStringNavType.get(savedStateHandle, "date") ?: throw RuntimeException("'date' argument is mandatory, but was not present!"),
            type = typeNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
            requisiteData = requisiteDataNavType.get(savedStateHandle, "requisiteData") ?: throw RuntimeException("'requisiteData' argument is mandatory, but was not present!"),
            destPaymentMethod = destPaymentMethodNavType.get(savedStateHandle, "destPaymentMethod")
        )

    @Composable
    override fun DestinationScope<RequisiteResultArg>.Content() {
        // The parsed RequisiteResultArg is not passed here. The screen receives the navigator and
        // the recipient through which the add-to-favourites dialog returns its String.
        RequisiteResultScreen(
            navController = destinationsNavigator,
            resultAddFavorites = resultRecipient<AddRequisiteDialogDestination, String>()
        )
    }
}
