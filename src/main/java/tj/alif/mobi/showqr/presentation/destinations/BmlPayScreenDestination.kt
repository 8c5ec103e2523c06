/*
 * Describes the BML pay screen. storeId and a RightType type are path segments, while the optional
 * NoBillingPayload travels as the payload query parameter. invoke writes storeId, then type, then
 * payload. The argsFrom overloads read them back and throw when storeId or type is missing.
 * Content wires BmlPayScreen to two result channels: BmlIdentificationType from
 * MyIdBottomSheetDestination and Boolean from PayConfirmBottomSheetDestination.
 */
package tj.alif.mobi.showqr.presentation.destinations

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
import tj.alif.mobi.core.args.bml.BmlPayArgs
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PayConfirmBottomSheetDestination
import tj.alif.mobi.showqr.presentation.screens.bml.BmlPayScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object BmlPayScreenDestination : ShowqrTypedDestination<BmlPayArgs> {

    /**
     * Each object-valued argument has its own nav type. The same instances encode values in invoke
     * and decode them in argsFrom.
     */
    private val payloadNavType = JsonArgsNavType<NoBillingPayload>(NoBillingPayload::class.java)

    private val typeNavType = JsonArgsNavType<RightType>(RightType::class.java)

    override val baseRoute = "bml_pay_screen"

    /**
     * The argument list below is ordered differently from the route. That does not matter, because
     * arguments are matched by name, not by position.
     */
    override val route = "$baseRoute/{storeId}/{type}?payload={payload}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("payload") {
                type = payloadNavType
                // payload has no defaultValue. When it is absent from the route, argsFrom reads it
                // as null and keeps it.
                nullable = true
            },
            navArgument("storeId") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("type") {
                type = typeNavType
                nullable = true
            }
        )

    override fun invoke(navArgs: BmlPayArgs): Direction = with(navArgs) { invoke(payload, storeId, type) }

    /**
     * For example, with storeId "15" the route starts bml_pay_screen/15/, followed by the encoded
     * type and then the payload query parameter.
     */
    operator fun invoke(
        payload: NoBillingPayload?,
        storeId: String,
        type: RightType
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(storeId)}/${typeNavType.serializeValue(type)}?payload=${payloadNavType.serializeValue(payload)}")

    /**
     * payload may come back null. storeId and type throw when absent, since the route cannot match
     * without them.
     */
    override fun argsFrom(bundle: Bundle?): BmlPayArgs = BmlPayArgs(
            payload = payloadNavType.safeGet(bundle, "payload"),
            storeId = DestinationsStringNavType.safeGet(bundle, "storeId") ?: throw RuntimeException("'storeId' argument is mandatory, but was not present!"),
            type = typeNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rules as the Bundle overload, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BmlPayArgs = BmlPayArgs(
            payload = payloadNavType.get(savedStateHandle, "payload"),
            storeId = DestinationsStringNavType.get(savedStateHandle, "storeId") ?: throw RuntimeException("'storeId' argument is mandatory, but was not present!"),
            type = typeNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<BmlPayArgs>.Content() {
        // Each recipient's type parameters must match what that sheet's result back navigator
        // sends. MyIdBottomSheetDestination sends BmlIdentificationType; if a type differs,
        // results are not delivered here.
        BmlPayScreen(
            navigator = destinationsNavigator,
            receiptHandler = resultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>(),
            confirmHandler = resultRecipient<PayConfirmBottomSheetDestination, Boolean>()
        )
    }
}
