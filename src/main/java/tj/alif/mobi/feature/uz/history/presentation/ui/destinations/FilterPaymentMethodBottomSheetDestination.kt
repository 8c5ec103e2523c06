/*
 * Defines a bottom-sheet destination that receives a list of cards and an optional selected card
 * id as route query parameters. Callers build a Direction either from a PaymentFilterArg or from
 * the two raw values, and both values are serialized into the query string. On arrival, argsFrom
 * rebuilds the PaymentFilterArg from a Bundle or a SavedStateHandle using the same nav types. The
 * sheet sends a String result back through the result back navigator.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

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

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.feature.uz.history.presentation.ui.navtype.cardDataArrayListNavType
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet.PaymentFilterArg
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet.FilterPaymentMethodBottomSheet

object FilterPaymentMethodBottomSheetDestination : HistoryTypedDestination<PaymentFilterArg> {

    override fun invoke(navArgs: PaymentFilterArg): Direction =
        invoke(navArgs.items, navArgs.selectedCard)

    fun invoke(
        items: ArrayList<CardData>,
        selectedCard: String?,
    ): Direction {
        // Both values are serialized with the same nav types declared in arguments, so parsing on
        // arrival matches the encoding.
        return Direction(
            baseRoute +
                "?items=${cardDataArrayListNavType.serializeValue(items)}" +
                "&selectedCard=${DestinationsStringNavType.serializeValue("selectedCard", selectedCard)}"
        )
    }

    override val baseRoute = "filter_payment_method_bottom_sheet"

    /**
     * The placeholder names must match the argument names below and the keys read in argsFrom.
     */
    override val route = "$baseRoute?items={items}&selectedCard={selectedCard}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("items") {
                type = cardDataArrayListNavType
                // If no items value is supplied, the argument defaults to an empty list.
                defaultValue = ArrayList<CardData>()
            },
            navArgument("selectedCard") {
                type = DestinationsStringNavType
                // Because selectedCard may be null, argsFrom passes it on without a null check.
                nullable = true
                defaultValue = null
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<PaymentFilterArg>.Content() {

        val navigator = resultBackNavigator<String>()

        FilterPaymentMethodBottomSheet(navigator)
    }

    /**
     * Reads items and selectedCard under the same keys as the route. A missing items value throws
     * a RuntimeException, and a missing selectedCard becomes null.
     */
    override fun argsFrom(bundle: Bundle?): PaymentFilterArg {
        return PaymentFilterArg(
            cardDataArrayListNavType.safeGet(bundle, "items")
                ?: throw RuntimeException("'items' argument is not mandatory and not nullable but was not present!"),
            DestinationsStringNavType.safeGet(bundle, "selectedCard"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): PaymentFilterArg {
        return PaymentFilterArg(
            cardDataArrayListNavType.get(savedStateHandle, "items")
                ?: throw RuntimeException("'items' argument is not mandatory and not nullable but was not present!"),
            DestinationsStringNavType.get(savedStateHandle, "selectedCard"),
        )
    }
}
