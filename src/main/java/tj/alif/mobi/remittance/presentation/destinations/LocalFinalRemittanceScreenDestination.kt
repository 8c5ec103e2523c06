/*
 * Describes the final local remittance screen as a typed destination that carries a payment method
 * and currency rates as optional query arguments. invoke builds the route by serializing both
 * values through their custom nav types. The two argsFrom overloads read them back from a Bundle
 * or a SavedStateHandle under the same keys. Content connects the screen to results from the
 * currency info sheet and the card selection sheet.
 */
package tj.alif.mobi.remittance.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.remittance.presentation.arguments.RemittanceFinalArgsModel
import tj.alif.mobi.remittance.presentation.arguments.SelectCardResultData
import tj.alif.mobi.remittance.presentation.navtype.currencyRatesNavType
import tj.alif.mobi.remittance.presentation.navtype.paymentMethodDataNavType
import tj.alif.mobi.remittance.presentation.screens.LocalFinalRemittanceScreen

object LocalFinalRemittanceScreenDestination :
    RemittanceTypedDestination<RemittanceFinalArgsModel> {

    override val baseRoute = "local_final_remittance_screen"
    /**
     * The names in braces must match the keys used in arguments, in both argsFrom overloads and in
     * invoke, or the values will not be found.
     */
    override val route: String = "$baseRoute?destMethod={destMethod}&currencyRate={currencyRate}"

    @Composable
    override fun DestinationScope<RemittanceFinalArgsModel>.Content() {
        val destinationsNavigator = this.destinationsNavigator

        // Each recipient is keyed by the sending destination and its result type, which must match
        // the sheet's result navigator, for example String for the currency sheet.
        val currencyInfoRecipient =
            resultRecipient<CurrencyInfoBottomSheetDestination, String>()
        val sourceCardRecipient =
            resultRecipient<SelectCardRemittanceBottomSheetDestination, SelectCardResultData>()
        LocalFinalRemittanceScreen(
            navController = destinationsNavigator,
            resultMyId = currencyInfoRecipient,
            resultSelectedCard = sourceCardRecipient
        )
    }

    /**
     * Reads both values with the same nav types and keys as the route, for callers that only have
     * a Bundle.
     */
    override fun argsFrom(bundle: Bundle?): RemittanceFinalArgsModel {
        return RemittanceFinalArgsModel(
            destMethod = paymentMethodDataNavType.safeGet(bundle, "destMethod"),
            currencyRate = currencyRatesNavType.safeGet(bundle, "currencyRate")
        )
    }

    /**
     * The built route always contains both query keys, and the nav type decides how a null value
     * is written.
     */
    operator fun invoke(destMethod: PaymentMethodData?, currencyRate: CurrencyRates?): Direction {
        return Direction(
            route =
            "$baseRoute?destMethod=${paymentMethodDataNavType.serializeValue(destMethod)}" +
                    "&currencyRate=${currencyRatesNavType.serializeValue(currencyRate)}"
        )
    }

    override operator fun invoke(navArgs: RemittanceFinalArgsModel): Direction {
        return invoke(
            navArgs.destMethod,
            navArgs.currencyRate
        )
    }

    /**
     * This is the SavedStateHandle counterpart of the Bundle overload, so a ViewModel can get the
     * same arguments model.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RemittanceFinalArgsModel {
        return RemittanceFinalArgsModel(
            destMethod = paymentMethodDataNavType.get(savedStateHandle, "destMethod"),
            currencyRate = currencyRatesNavType.get(savedStateHandle, "currencyRate")
        )
    }

    /**
     * Both arguments are nullable with a null default, so the model fields can be null.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("destMethod") {
                type = paymentMethodDataNavType
                nullable = true
                defaultValue = null
            },
            navArgument("currencyRate") {
                type = currencyRatesNavType
                nullable = true
                defaultValue = null
            },
        )
}
