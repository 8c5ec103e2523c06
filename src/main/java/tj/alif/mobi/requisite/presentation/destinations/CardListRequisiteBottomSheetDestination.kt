/*
 * Declares a bottom-sheet destination whose only argument is an optional list of payment methods
 * carried in the route's query string. invoke serializes the list into a Direction with the custom
 * nav type. argsFrom reads it back from a Bundle or a SavedStateHandle with the same nav type and
 * key. Content shows the sheet and gives it a result navigator for SelectCardRequisiteData.
 */
package tj.alif.mobi.requisite.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.requisite.presentation.arguments.RequisiteCardArg
import tj.alif.mobi.requisite.presentation.arguments.SelectCardRequisiteData
import tj.alif.mobi.requisite.presentation.dialogs.CardListRequisiteBottomSheet
import tj.alif.mobi.requisite.presentation.navtype.paymentMethodDataArrayListNavType

object CardListRequisiteBottomSheetDestination: RequisiteTypedDestination<RequisiteCardArg> {
    /**
     * The placeholder name must match the navArgument name and the key both argsFrom overloads
     * read, or the list is lost.
     */
    override val route =
        "card_list_requisite_bottom_sheet?paymentsMethods={paymentsMethods}"

    /**
     * Same route without the query part.
     */
    override val baseRoute = "card_list_requisite_bottom_sheet"

    override val style = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<RequisiteCardArg>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        // A typed result navigator, so the sheet can send SelectCardRequisiteData back to the
        // destination that opened it.
        val resultNavigator = resultBackNavigator<SelectCardRequisiteData>()
        CardListRequisiteBottomSheet(
            navController = destinationsNavigator,
            resultBackNavigator = resultNavigator)
    }

    override val arguments: List<NamedNavArgument>
        get() {
            return listOf(navArgument("paymentsMethods") {
                type = paymentMethodDataArrayListNavType
                // With a null default, the route still resolves when no paymentsMethods value is
                // given.
                nullable = true
                defaultValue = null
            })
        }

    /**
     * Delegates to the list overload below, so typed args and a raw list build the same route.
     */
    override operator fun invoke(
        navArgs: RequisiteCardArg) = invoke(
        paymentsMethods = navArgs.paymentsMethods)

    override fun argsFrom(bundle: Bundle?): RequisiteCardArg {
        return RequisiteCardArg(
            paymentsMethods = paymentMethodDataArrayListNavType.safeGet(bundle,
                "paymentsMethods"))
    }

    operator fun invoke(
        paymentsMethods: ArrayList<PaymentMethodData>?
    ): Direction {
        // The serialized string goes straight into the query, so it must be readable again by
        // safeGet and get.
        val paymentsMethodsValue =
            paymentMethodDataArrayListNavType.serializeValue(value = paymentsMethods)
        return Direction(route = "card_list_requisite_bottom_sheet?paymentsMethods=$paymentsMethodsValue")
    }

    /**
     * Uses the same key and nav type as the Bundle overload, so both paths give the same
     * RequisiteCardArg.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RequisiteCardArg {
        return RequisiteCardArg(paymentsMethods = paymentMethodDataArrayListNavType.get(
            savedStateHandle = savedStateHandle,
            key = "paymentsMethods"))
    }
}
