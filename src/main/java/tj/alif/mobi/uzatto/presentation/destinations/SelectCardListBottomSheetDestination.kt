/*
 * Registers a bottom-sheet destination that shows SelectCardListBottomSheet and can carry an
 * optional list of payment methods. The sheet sends its choice back through a result navigator
 * typed to SelectCardResultNavigatorData. paymentMethodDataArrayListNavType writes the list into
 * the route when a Direction is built and reads it back into CardListArgs. For this to work, the
 * name "paymentsMethod" must match in the route, the argument list and both argsFrom readers.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.uzatto.presentation.arguments.CardListArgs
import tj.alif.mobi.uzatto.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.uzatto.presentation.dialogs.SelectCardListBottomSheet
import tj.alif.mobi.uzatto.presentation.navtype.paymentMethodDataArrayListNavType

object SelectCardListBottomSheetDestination : AttoTypedDestination<CardListArgs> {

    override val baseRoute: String = "select_card_list_bottom_sheet"

    /**
     * The list travels as an optional query parameter, so the base route still matches when the
     * list is left out.
     */
    override val route: String = "$baseRoute?paymentsMethod={paymentsMethod}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<CardListArgs>.Content() {
        SelectCardListBottomSheet(
            navController = destinationsNavigator,
            resultBackNavigator = resultBackNavigator<SelectCardResultNavigatorData>()
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("paymentsMethod") {
                type = paymentMethodDataArrayListNavType
                // Because the argument is nullable with a null default, the sheet can be opened
                // without any list at all.
                nullable = true
                defaultValue = null
            }
        )

    /**
     * The list is encoded by the same nav type that decodes it in argsFrom, so both sides stay in
     * step.
     */
    operator fun invoke(paymentsMethod: ArrayList<PaymentMethodData>?) =
        Direction("$baseRoute?paymentsMethod=${paymentMethodDataArrayListNavType.serializeValue(paymentsMethod)}")

    /**
     * This is the typed entry point required by AttoTypedDestination, and it only unpacks
     * CardListArgs into the call above.
     */
    override operator fun invoke(cards: CardListArgs): Direction = invoke(paymentsMethod = cards.paymentsMethod)

    override fun argsFrom(bundle: Bundle?) =
        CardListArgs(
            paymentsMethod = paymentMethodDataArrayListNavType.safeGet(bundle, "paymentsMethod"),
        )

    /**
     * This does the same as the Bundle reader above, but reads the value through a
     * SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        CardListArgs(
            paymentsMethod = paymentMethodDataArrayListNavType.get(savedStateHandle, "paymentsMethod"),
        )
}
