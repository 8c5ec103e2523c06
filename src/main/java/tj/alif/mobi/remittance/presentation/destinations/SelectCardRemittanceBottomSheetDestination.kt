/*
 * Describes the card-choice bottom sheet for navigation. invoke splits a CardRemittanceArg into a
 * JSON-typed card list and a boolean and writes them into the route, and either argsFrom overload
 * rebuilds the argument. Content opens SelectCardRemittanceBottomSheet with the scope's navigator
 * and a result navigator, so the chosen card goes back to the calling screen as
 * SelectCardResultData, not through a route.
 */
package tj.alif.mobi.remittance.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.remittance.presentation.arguments.CardRemittanceArg
import tj.alif.mobi.remittance.presentation.arguments.SelectCardResultData
import tj.alif.mobi.remittance.presentation.dialogs.SelectCardRemittanceBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object SelectCardRemittanceBottomSheetDestination : RemittanceTypedDestination<CardRemittanceArg> {

    /**
     * The anonymous TypeToken subclass keeps the full type ArrayList<CardData>. A plain class
     * literal would lose the CardData element type to erasure.
     */
    private val paymentsMethodsNavType = JsonArgsNavType<ArrayList<CardData>>(object : TypeToken<ArrayList<CardData>>() {}.type)

    override val baseRoute = "select_card_remittance_bottom_sheet"

    /**
     * Both arguments are query parameters, so either can be left out and takes its default.
     */
    override val route = "$baseRoute?paymentsMethods={paymentsMethods}&buttonEnabled={buttonEnabled}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("paymentsMethods") {
                type = paymentsMethodsNavType
                nullable = true
                // A null list is allowed, and a route without paymentsMethods yields it.
                defaultValue = null
            },
            navArgument("buttonEnabled") {
                type = DestinationsBooleanNavType
                nullable = false
                // Without the flag in the route, the button starts disabled.
                defaultValue = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: CardRemittanceArg): Direction = with(navArgs) { invoke(paymentsMethods, buttonEnabled) }

    operator fun invoke(
        paymentsMethods: ArrayList<CardData>? = null,
        buttonEnabled: Boolean = false
    ): Direction = Direction("$baseRoute?paymentsMethods=${paymentsMethodsNavType.serializeValue(paymentsMethods)}&buttonEnabled=${DestinationsBooleanNavType.serializeValue(buttonEnabled)}")

    /**
     * paymentsMethods stays null when absent, while buttonEnabled falls back to false like its
     * declared default.
     */
    override fun argsFrom(bundle: Bundle?): CardRemittanceArg = CardRemittanceArg(
            paymentsMethods = paymentsMethodsNavType.safeGet(bundle, "paymentsMethods"),
            buttonEnabled = DestinationsBooleanNavType.safeGet(bundle, "buttonEnabled") ?: false
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CardRemittanceArg = CardRemittanceArg(
            paymentsMethods = paymentsMethodsNavType.get(savedStateHandle, "paymentsMethods"),
            buttonEnabled = DestinationsBooleanNavType.get(savedStateHandle, "buttonEnabled") ?: false
        )

    @Composable
    override fun DestinationScope<CardRemittanceArg>.Content() {
        // The calling screen must receive the result as SelectCardResultData, the type named here.
        SelectCardRemittanceBottomSheet(
            navController = destinationsNavigator,
            resultBackNavigator = resultBackNavigator<SelectCardResultData>()
        )
    }
}
