/*
 * Describes the payment method bottom sheet as a navigation destination with one argument. invoke
 * puts the serialized PaymentBottomSheetArg in the single route segment, and argsFrom reads it
 * back from a Bundle or a SavedStateHandle. Content draws PaymentMethodBottomSheet with a
 * navigator that returns the chosen CardData.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.showqr.presentation.bottomsheet.PaymentBottomSheetArg
import tj.alif.mobi.showqr.presentation.bottomsheet.PaymentMethodBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object PaymentMethodBottomSheetDestination : ShowqrTypedDestination<PaymentMethodBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val arg: PaymentBottomSheetArg
    )

    /**
     * Shared by the argument list, invoke and both argsFrom overloads, so the argument is written
     * and read by the same nav type.
     */
    private val argNavType = JsonArgsNavType<PaymentBottomSheetArg>(PaymentBottomSheetArg::class.java)

    override val baseRoute = "payment_method_bottom_sheet"

    override val route = "$baseRoute/{arg}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("arg") {
                type = argNavType
                // Null is allowed at the route level, yet argsFrom throws when the argument is
                // absent.
                nullable = true
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(arg) }

    operator fun invoke(
        arg: PaymentBottomSheetArg
    ): Direction = Direction("$baseRoute/${argNavType.serializeValue(arg)}")

    /**
     * Throws a RuntimeException when the argument is missing. The SavedStateHandle overload below
     * does the same for a view model.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            arg = argNavType.safeGet(bundle, "arg") ?: throw RuntimeException("'arg' argument is mandatory, but was not present!")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            arg = argNavType.get(savedStateHandle, "arg") ?: throw RuntimeException("'arg' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The sheet gets two navigators: one returns a CardData result to the opener, and the
        // scope's destinationsNavigator handles ordinary navigation.
        PaymentMethodBottomSheet(
            arg = navArgs.arg,
            navigator = resultBackNavigator<CardData>(),
            navController = destinationsNavigator
        )
    }
}
