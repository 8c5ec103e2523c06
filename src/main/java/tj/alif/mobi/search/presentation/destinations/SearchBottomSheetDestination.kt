/*
 * Describes the search bottom sheet, which takes two required path segments, searchTitle then
 * type. invoke turns them into a route, and the argsFrom overloads read them back from a Bundle or
 * a SavedStateHandle. Content shows SearchBottomSheet with both values and the navigator. style
 * marks the destination as a bottom sheet rather than a full screen.
 */
package tj.alif.mobi.search.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.search.presentation.bottomsheet.SearchBottomSheet

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object SearchBottomSheetDestination : SearchTypedDestination<SearchBottomSheetDestination.NavArgs> {

    data class NavArgs(
        val searchTitle: String,
        val type: String
    )

    override val baseRoute = "search_bottom_sheet"

    /**
     * Segment order matters: invoke must write searchTitle before type, or the two values arrive
     * swapped.
     */
    override val route = "$baseRoute/{searchTitle}/{type}"

    /**
     * This is a getter, so each read builds a fresh list. Both entries are non-null strings with
     * no default.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("searchTitle") {
                type = DestinationsStringNavType
                nullable = false
            },
            navArgument("type") {
                type = DestinationsStringNavType
                nullable = false
            }
        )

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { invoke(searchTitle, type) }

    /**
     * Each value is encoded by serializeValue before it is placed in the path. With plain words,
     * ("Cards", "debit") yields search_bottom_sheet/Cards/debit.
     */
    operator fun invoke(
        searchTitle: String,
        type: String
    ): Direction = Direction("$baseRoute/${DestinationsStringNavType.serializeValue(searchTitle)}/${DestinationsStringNavType.serializeValue(type)}")

    /**
     * A missing key throws. Neither the title nor the type has a fallback value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
            searchTitle = DestinationsStringNavType.safeGet(bundle, "searchTitle") ?: throw RuntimeException("'searchTitle' argument is mandatory, but was not present!"),
            type = DestinationsStringNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    /**
     * Applies the same rules as the Bundle overload, for callers that only hold a
     * SavedStateHandle, such as a ViewModel.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
            searchTitle = DestinationsStringNavType.get(savedStateHandle, "searchTitle") ?: throw RuntimeException("'searchTitle' argument is mandatory, but was not present!"),
            type = DestinationsStringNavType.get(savedStateHandle, "type") ?: throw RuntimeException("'type' argument is mandatory, but was not present!")
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both arguments are forwarded as parsed, so SearchBottomSheet never receives null for
        // either.
        SearchBottomSheet(
            searchTitle = navArgs.searchTitle,
            type = navArgs.type,
            navigator = destinationsNavigator
        )
    }
}
