/*
 * Describes the confirmation bottom sheet as a navigation destination. It builds routes from
 * ConfirmAttoArgs, reads them back from a Bundle or SavedStateHandle, and shows
 * AttoConfirmBottomSheet in bottom-sheet style. All three values travel as query parameters, so a
 * caller may leave any of them out and the defaults apply. The sheet sends a String result back to
 * the screen that opened it.
 */
package tj.alif.mobi.uzatto.presentation.destinations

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
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.main.navigations.JsonArgsNavType
import tj.alif.mobi.uzatto.presentation.arguments.ConfirmAttoArgs
import tj.alif.mobi.uzatto.presentation.dialogs.AttoConfirmBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object AttoConfirmBottomSheetDestination : AttoTypedDestination<ConfirmAttoArgs> {

    /**
     * One instance serves both directions: it writes the items part of a route in invoke and reads
     * it back in both argsFrom overloads, so the two sides stay symmetric.
     */
    private val itemsNavType = JsonArgsNavType<ConfirmModalCardData>(ConfirmModalCardData::class.java)

    override val baseRoute = "atto_confirm_bottom_sheet"

    /**
     * Each braced name must equal a navArgument name below. Because they are query parameters, all
     * three may be left out of a matched route.
     */
    override val route = "$baseRoute?title={title}&amount={amount}&items={items}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("items") {
                type = itemsNavType
                nullable = true
                // Unlike title and amount, a missing items value stays null rather than falling
                // back to an empty value.
                defaultValue = null
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Delegates to the operator invoke below, so both ways of navigating produce the same route
     * text.
     */
    override fun invoke(navArgs: ConfirmAttoArgs): Direction = with(navArgs) { invoke(title, amount, items) }

    operator fun invoke(
        title: String = "",
        amount: String = "",
        items: ConfirmModalCardData? = null
    ): Direction = Direction("$baseRoute?title=${DestinationsStringNavType.serializeValue(title)}&amount=${DestinationsStringNavType.serializeValue(amount)}&items=${itemsNavType.serializeValue(items)}")

    /**
     * For example, a bundle without a title yields title "", matching the default declared for
     * that argument. Items has no fallback and may be null.
     */
    override fun argsFrom(bundle: Bundle?): ConfirmAttoArgs = ConfirmAttoArgs(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: "",
            items = itemsNavType.safeGet(bundle, "items")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ConfirmAttoArgs = ConfirmAttoArgs(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: "",
            items = itemsNavType.get(savedStateHandle, "items")
        )

    @Composable
    override fun DestinationScope<ConfirmAttoArgs>.Content() {
        // resultBackNavigator<String> pairs with
        // resultRecipient<AttoConfirmBottomSheetDestination, String> in PayBusScreenDestination,
        // and the two result types must agree.
        AttoConfirmBottomSheet(
            resultBackNavigator = resultBackNavigator<String>()
        )
    }
}
