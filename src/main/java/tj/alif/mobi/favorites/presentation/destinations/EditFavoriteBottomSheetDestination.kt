/*
 * A Compose Destinations destination for the favourite edit sheet, which carries a title and an
 * amount as string query arguments. invoke builds a route from the two values, and argsFrom reads
 * them back into a ResultEditFavoriteArg from either a Bundle or a SavedStateHandle. Content shows
 * EditFavoriteBottomSheet with a result back navigator of that same type, so the edited values go
 * back to the screen that opened it.
 */
package tj.alif.mobi.favorites.presentation.destinations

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
import tj.alif.mobi.favorites.presentation.arguments.ResultEditFavoriteArg
import tj.alif.mobi.favorites.presentation.dialogs.EditFavoriteBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object EditFavoriteBottomSheetDestination : FavoritesTypedDestination<ResultEditFavoriteArg> {

    override val baseRoute = "edit_favorite_bottom_sheet"

    /**
     * Both values are query parameters, matched by the names declared in arguments.
     */
    override val route = "$baseRoute?title={title}&amount={amount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") {
                type = DestinationsStringNavType
                nullable = false
                // With a default of "", a route without a title still parses; argsFrom also falls
                // back to "".
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    /**
     * The host shows this destination in a bottom sheet, not as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * The typed entry point: it unpacks the argument object and reuses the string overload, so
     * both build the same route.
     */
    override fun invoke(navArgs: ResultEditFavoriteArg): Direction = with(navArgs) { invoke(title, amount) }

    operator fun invoke(
        title: String = "",
        amount: String = ""
    ): Direction = Direction("$baseRoute?title=${DestinationsStringNavType.serializeValue(title)}&amount=${DestinationsStringNavType.serializeValue(amount)}")

    override fun argsFrom(bundle: Bundle?): ResultEditFavoriteArg = ResultEditFavoriteArg(
            title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ResultEditFavoriteArg = ResultEditFavoriteArg(
            title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: ""
        )

    @Composable
    override fun DestinationScope<ResultEditFavoriteArg>.Content() {
        // The sheet's result type matches the destination's argument type, so the caller receives
        // a ResultEditFavoriteArg.
        EditFavoriteBottomSheet(
            resultBackNavigator = resultBackNavigator<ResultEditFavoriteArg>()
        )
    }
}
