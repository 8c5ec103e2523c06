/*
 * Describes the bottom-sheet route for FilterOperationTypeBottomSheet, with an optional
 * destAccountType query argument. Unlike its neighbours, this argument is nullable with a null
 * default, so invoke, both argsFrom overloads and NavArgs pass null straight through. Content also
 * gives the sheet a result back navigator typed to FilterOperationType, through which the sheet
 * can send a chosen filter back to the screen that opened it.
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
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet.FilterOperationTypeBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object FilterOperationTypeBottomSheetDestination : HistoryTypedDestination<FilterOperationTypeBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val destAccountType: String? = null
    )

    override val baseRoute = "filter_operation_type_bottom_sheet"

    override val route = "$baseRoute?destAccountType={destAccountType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("destAccountType") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(destAccountType) }

    /**
     * Called with no argument, the default null goes through serializeValue, which matches the
     * nullable argument declared above.
     */
    operator fun invoke(
        destAccountType: String? = null
    ): Direction = Direction("$baseRoute?destAccountType=${DestinationsStringNavType.serializeValue(destAccountType)}")

    /**
     * There is no ?: fallback here: a missing value stays null, and the nullable NavArgs field
     * accepts that.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            destAccountType = DestinationsStringNavType.safeGet(bundle, "destAccountType")
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            destAccountType = DestinationsStringNavType.get(savedStateHandle, "destAccountType")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The result type given to resultBackNavigator must match the type the opening screen
        // waits for, or the result does not reach it.
        FilterOperationTypeBottomSheet(
            destAccountType = navArgs.destAccountType,
            resultNavigator = resultBackNavigator<FilterOperationType>()
        )
    }
}
