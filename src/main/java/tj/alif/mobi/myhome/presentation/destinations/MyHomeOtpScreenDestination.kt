/*
 * Makes the My Home OTP screen reachable by route, carrying the items to pay, an optional payment
 * method and an order id. The item list travels as JSON in a path segment and the method as JSON
 * in a query parameter, both through JsonArgsNavType. The order id travels as a plain string.
 * argsFrom turns the route's arguments back into MyHomeOtpArg. Content opens MyHomeOtpScreen with
 * a recipient for the Boolean result of MyIdDialogDestination.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.destinations.MyIdDialogDestination
import tj.alif.mobi.myhome.presentation.screens.MyHomeOtpArg
import tj.alif.mobi.myhome.presentation.screens.MyHomeOtpScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyHomeOtpScreenDestination : MyhomeTypedDestination<MyHomeOtpArg> {

    /**
     * The Gson TypeToken keeps the full ArrayList<PayDto> type, including the element type that a
     * plain class object would lose to erasure. This lets the JSON parse back into PayDto items.
     */
    private val payItemNavType = JsonArgsNavType<ArrayList<PayDto>>(object : TypeToken<ArrayList<PayDto>>() {}.type)

    /**
     * PaymentMethodData is not generic, so its Class is enough for parsing.
     */
    private val selectedMethodNavType = JsonArgsNavType<PaymentMethodData>(PaymentMethodData::class.java)

    override val baseRoute = "my_home_otp_screen"

    /**
     * payItem is a path segment, so every route must contain it. selectedMethod and orderId are
     * query parameters that may be left out.
     */
    override val route = "$baseRoute/{payItem}?selectedMethod={selectedMethod}&orderId={orderId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("payItem") {
                type = payItemNavType
                nullable = true
            },
            navArgument("selectedMethod") {
                type = selectedMethodNavType
                nullable = true
                defaultValue = null
            },
            navArgument("orderId") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override fun invoke(navArgs: MyHomeOtpArg): Direction = with(navArgs) { invoke(payItem, selectedMethod, orderId) }

    operator fun invoke(
        payItem: ArrayList<PayDto>,
        selectedMethod: PaymentMethodData? = null,
        orderId: String = ""
    ): Direction = Direction("$baseRoute/${payItemNavType.serializeValue(payItem)}?selectedMethod=${selectedMethodNavType.serializeValue(selectedMethod)}&orderId=${DestinationsStringNavType.serializeValue(orderId)}")

    /**
     * A route without payItem fails here with a RuntimeException. A missing selectedMethod stays
     * null, and a missing orderId becomes an empty string.
     */
    override fun argsFrom(bundle: Bundle?): MyHomeOtpArg = MyHomeOtpArg(
            payItem = payItemNavType.safeGet(bundle, "payItem") ?: throw RuntimeException("'payItem' argument is mandatory, but was not present!"),
            selectedMethod = selectedMethodNavType.safeGet(bundle, "selectedMethod"),
            orderId = DestinationsStringNavType.safeGet(bundle, "orderId") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): MyHomeOtpArg = MyHomeOtpArg(
            payItem = payItemNavType.get(savedStateHandle, "payItem") ?: throw RuntimeException("'payItem' argument is mandatory, but was not present!"),
            selectedMethod = selectedMethodNavType.get(savedStateHandle, "selectedMethod"),
            orderId = DestinationsStringNavType.get(savedStateHandle, "orderId") ?: ""
        )

    @Composable
    override fun DestinationScope<MyHomeOtpArg>.Content() {
        // The recipient's Boolean type must match the type of the result that
        // MyIdDialogDestination sends back.
        MyHomeOtpScreen(
            navigator = destinationsNavigator,
            myHomeMyIdResultHandler = resultRecipient<MyIdDialogDestination, Boolean>()
        )
    }
}
