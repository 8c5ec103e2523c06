/*
 * Makes the edit-favorite bottom sheet reachable by route, carrying an account and an amount.
 * invoke turns the two strings into a route, the navigation host parses them through the arguments
 * list, and argsFrom rebuilds the same ResultEditFavoriteArg from a Bundle or a SavedStateHandle.
 * ResultEditFavoriteArg is also the type of the result the sheet sends back, and
 * MyHomeScreenDestination listens for it.
 */
package tj.alif.mobi.myhome.presentation.destinations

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
import tj.alif.mobi.myhome.presentation.bottomsheet.EditFavoriteBottomSheet
import tj.alif.mobi.myhome.presentation.bottomsheet.ResultEditFavoriteArg

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object EditFavoriteBottomSheetDestination : MyhomeTypedDestination<ResultEditFavoriteArg> {

    override val baseRoute = "edit_favorite_bottom_sheet"

    /**
     * Both values are query parameters, so a route that leaves either one out still matches. The
     * missing value then reads as its declared empty default.
     */
    override val route = "$baseRoute?account={account}&amount={amount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("account") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("amount") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Unpacks the object into the parameter form, so both ways of navigating build the same route
     * format.
     */
    override fun invoke(navArgs: ResultEditFavoriteArg): Direction = with(navArgs) { invoke(account, amount) }

    operator fun invoke(
        account: String = "",
        amount: String = ""
    ): Direction = Direction("$baseRoute?account=${DestinationsStringNavType.serializeValue(account)}&amount=${DestinationsStringNavType.serializeValue(amount)}")

    /**
     * A missing key falls back to the same empty string as the declared default, so a Bundle and a
     * SavedStateHandle give the same object.
     */
    override fun argsFrom(bundle: Bundle?): ResultEditFavoriteArg = ResultEditFavoriteArg(
            account = DestinationsStringNavType.safeGet(bundle, "account") ?: "",
            amount = DestinationsStringNavType.safeGet(bundle, "amount") ?: ""
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ResultEditFavoriteArg = ResultEditFavoriteArg(
            account = DestinationsStringNavType.get(savedStateHandle, "account") ?: "",
            amount = DestinationsStringNavType.get(savedStateHandle, "amount") ?: ""
        )

    @Composable
    override fun DestinationScope<ResultEditFavoriteArg>.Content() {
        // The back navigator is typed with ResultEditFavoriteArg. The recipient in
        // MyHomeScreenDestination must use that same type, or it will not receive the result.
        EditFavoriteBottomSheet(
            resultBackNavigator = resultBackNavigator<ResultEditFavoriteArg>()
        )
    }
}
