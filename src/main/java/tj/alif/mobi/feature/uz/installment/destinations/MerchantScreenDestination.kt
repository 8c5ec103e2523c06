/*
 * Routes to the merchant list for one category, carried as a single Int path segment. invoke
 * builds the path, and the argsFrom overloads read the Int back, throwing when it is missing. The
 * screen is also wired to receive SelectedFilter results delivered from
 * FilterBottomSheetDestination.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP); its one
 * argument, the category whose merchants are listed, is what MerchantViewModelImpl reads.
 */
object MerchantScreenDestination : InstallmentTypedDestination<MerchantScreenDestination.NavArgs> {

    data class NavArgs(val categoryId: Int)

    override val baseRoute = "merchant_screen"

    /**
     * categoryId is a path segment with no default, so a route without it does not match.
     */
    override val route = "$baseRoute/{categoryId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("categoryId") {
                type = DestinationsIntNavType
                nullable = false
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.categoryId)

    /**
     * For categoryId 12 this yields merchant_screen/12.
     */
    operator fun invoke(categoryId: Int): Direction =
        Direction("$baseRoute/${DestinationsIntNavType.serializeValue(categoryId)}")

    /**
     * A missing id throws rather than falling back, since the argument declares no default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        DestinationsIntNavType.safeGet(bundle, "categoryId") ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        DestinationsIntNavType.get(savedStateHandle, "categoryId") ?: throw RuntimeException("'categoryId' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The result recipient is typed by the sending destination and by SelectedFilter; only
        // values of that type sent back from FilterBottomSheetDestination reach the screen through
        // it.
        MerchantScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<FilterBottomSheetDestination, SelectedFilter>()
        )
    }
}
