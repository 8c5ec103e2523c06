/*
 * Declares the favorites navigation graph for the Compose Destinations library, with the favorites
 * screen as its start route and the edit-favorite bottom sheet as a second destination.
 */
package tj.alif.mobi.favorites.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

import tj.alif.mobi.favorites.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.favorites.presentation.destinations.FavoritesScreenDestination
import tj.alif.mobi.favorites.presentation.destinations.FavoritesTypedDestination

object FavoritesNavGraph : NavGraphSpec {
    override val route: String = "favorites"
    override val startRoute: Route = FavoritesScreenDestination
    /**
     * startRoute is typed only as Route, so it is cast to a destination type to sit in this list;
     * associateBy keys each entry by its route, and on a duplicate route the later entry wins.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(EditFavoriteBottomSheetDestination, startRoute as FavoritesTypedDestination<*>)
            .associateBy { it.route }
}
