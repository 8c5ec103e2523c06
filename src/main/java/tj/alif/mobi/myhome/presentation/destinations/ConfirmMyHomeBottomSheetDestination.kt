/*
 * Defines the confirm-payment bottom sheet. Its route carries five optional query arguments: two
 * strings, an amount, a card and a list of PayDto items. The last three travel as JSON through
 * JsonArgsNavType. invoke serializes every value into the route. argsFrom reads them back and
 * falls back to "" for the strings, 0.0 for the amount and null for the rest. Content shows the
 * sheet with a navigator and a Boolean result channel.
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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.presentation.screens.ConfirmBottomSheetArgs
import tj.alif.mobi.myhome.presentation.screens.ConfirmMyHomeBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object ConfirmMyHomeBottomSheetDestination : MyhomeTypedDestination<ConfirmBottomSheetArgs> {

    /**
     * The amount goes through Gson rather than a float nav type, so 12.5 is written as the JSON
     * text 12.5.
     */
    private val amountNavType = JsonArgsNavType<Double>(Double::class.java)

    private val cardDataNavType = JsonArgsNavType<PaymentMethodData>(PaymentMethodData::class.java)

    /**
     * The TypeToken keeps the generic element type, so Gson rebuilds PayDto objects instead of
     * plain maps.
     */
    private val itemsNavType = JsonArgsNavType<ArrayList<PayDto>>(object : TypeToken<ArrayList<PayDto>>() {}.type)

    override val baseRoute = "confirm_my_home_bottom_sheet"

    /**
     * All five values are query parameters, so the route still matches when any of them is left
     * out.
     */
    override val route = "$baseRoute?cashBack={cashBack}&commission={commission}&amount={amount}&cardData={cardData}&items={items}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cashBack") {
                type = DestinationsStringNavType
                nullable = false
                // An absent cashBack becomes "", and commission below works the same way.
                defaultValue = ""
            },
            navArgument("commission") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = amountNavType
                nullable = true
                // An absent amount comes back as 0.0, which matches the invoke default and the
                // argsFrom fallback.
                defaultValue = 0.0
            },
            navArgument("cardData") {
                type = cardDataNavType
                nullable = true
                // An absent card stays null, and items below works the same way.
                defaultValue = null
            },
            navArgument("items") {
                type = itemsNavType
                nullable = true
                defaultValue = null
            }
        )

    /**
     * The sheet style makes the destination open as a bottom sheet instead of a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: ConfirmBottomSheetArgs): Direction = with(navArgs) { invoke(cashBack, commission, amount, cardData, items) }

    /**
     * Every parameter is always written, even at its default. A null card or list is written as
     * JsonArgsNavType's null marker, and any non-null JSON is URI-encoded.
     */
    operator fun invoke(
        cashBack: String = "",
        commission: String = "",
        amount: Double = 0.0,
        cardData: PaymentMethodData? = null,
        items: ArrayList<PayDto>? = null
    ): Direction = Direction("$baseRoute?cashBack=${DestinationsStringNavType.serializeValue(cashBack)}&commission=${DestinationsStringNavType.serializeValue(commission)}&amount=${amountNavType.serializeValue(amount)}&cardData=${cardDataNavType.serializeValue(cardData)}&items=${itemsNavType.serializeValue(items)}")

    /**
     * Missing bundle values fall back to the same defaults as invoke: "" for the strings, 0.0 for
     * the amount and null for cardData and items.
     */
    override fun argsFrom(bundle: Bundle?): ConfirmBottomSheetArgs = ConfirmBottomSheetArgs(
            cashBack = DestinationsStringNavType.safeGet(bundle, "cashBack") ?: "",
            commission = DestinationsStringNavType.safeGet(bundle, "commission") ?: "",
            amount = amountNavType.safeGet(bundle, "amount") ?: 0.0,
            cardData = cardDataNavType.safeGet(bundle, "cardData"),
            items = itemsNavType.safeGet(bundle, "items")
        )

    /**
     * Reads the same five values from a SavedStateHandle, with the same fallbacks.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ConfirmBottomSheetArgs = ConfirmBottomSheetArgs(
            cashBack = DestinationsStringNavType.get(savedStateHandle, "cashBack") ?: "",
            commission = DestinationsStringNavType.get(savedStateHandle, "commission") ?: "",
            amount = amountNavType.get(savedStateHandle, "amount") ?: 0.0,
            cardData = cardDataNavType.get(savedStateHandle, "cardData"),
            items = itemsNavType.get(savedStateHandle, "items")
        )

    @Composable
    override fun DestinationScope<ConfirmBottomSheetArgs>.Content() {
        // The sheet reports back a Boolean, so callers must listen for a Boolean result.
        ConfirmMyHomeBottomSheet(
            navigator = destinationsNavigator,
            navigatorBack = resultBackNavigator<Boolean>()
        )
    }
}
