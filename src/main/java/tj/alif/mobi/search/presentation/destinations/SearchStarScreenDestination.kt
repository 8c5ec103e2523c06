/*
 * Declares the search star screen as a destination without arguments. Its route equals its base
 * route, and it renders SearchStarScreen without any nav args.
 */
package tj.alif.mobi.search.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.search.presentation.screens.SearchStarScreen

object SearchStarScreenDestination : SearchDirectionDestination {
    override val baseRoute: String = "search_star_screen"
    override val route: String = "search_star_screen"
    @Composable
    override fun DestinationScope<Unit>.Content() {
        SearchStarScreen()
    }
}
