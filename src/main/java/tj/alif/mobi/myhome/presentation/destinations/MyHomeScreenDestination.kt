/*
 * Makes the My Home screen reachable by route, keyed by an Int home id. invoke writes the id as an
 * optional query parameter, and argsFrom reads it back into NavArgs, with 0 when it is absent.
 * Content shows MyHomeScreen with the id and three result recipients. These receive what the
 * rename sheet, the edit-favorite sheet and the add-favorite destination send back.
 */
package tj.alif.mobi.myhome.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.myhome.presentation.bottomsheet.AddFavArgs
import tj.alif.mobi.myhome.presentation.bottomsheet.ResultEditFavoriteArg
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.RenameHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.screens.MyHomeScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object MyHomeScreenDestination : MyhomeTypedDestination<MyHomeScreenDestination.NavArgs> {

    data class NavArgs(
        val myHomeId: Int = 0
    )

    override val baseRoute = "my_home_screen"

    /**
     * For example, invoke(7) builds "my_home_screen?myHomeId=7", and argsFrom turns that route
     * back into NavArgs(myHomeId = 7). A route with no myHomeId gives 0.
     */
    override val route = "$baseRoute?myHomeId={myHomeId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("myHomeId") {
                type = DestinationsIntNavType
                nullable = false
                defaultValue = 0
            }
        )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(myHomeId) }

    operator fun invoke(
        myHomeId: Int = 0
    ): Direction = Direction("$baseRoute?myHomeId=${DestinationsIntNavType.serializeValue(myHomeId)}")

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            myHomeId = DestinationsIntNavType.safeGet(bundle, "myHomeId") ?: 0
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            myHomeId = DestinationsIntNavType.get(savedStateHandle, "myHomeId") ?: 0
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Each recipient's type must equal the type its source destination sends back.
        // RenameHomeBottomSheetDestination sends a String through resultBackNavigator<String>, and
        // EditFavoriteBottomSheetDestination sends ResultEditFavoriteArg. A mismatch means the
        // result is never delivered.
        MyHomeScreen(
            navigator = destinationsNavigator,
            myHomeId = navArgs.myHomeId,
            renameBottomSheetResult = resultRecipient<RenameHomeBottomSheetDestination, String>(),
            updateFavoriteBackHandler = resultRecipient<EditFavoriteBottomSheetDestination, ResultEditFavoriteArg>(),
            addFavResult = resultRecipient<AddFavoriteToMyHomeDestination, AddFavArgs>()
        )
    }
}
