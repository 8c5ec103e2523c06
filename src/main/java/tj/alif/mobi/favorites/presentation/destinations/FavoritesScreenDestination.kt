package tj.alif.mobi.favorites.presentation.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.result.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.favorites.presentation.arguments.ResultEditFavoriteArg
import tj.alif.mobi.favorites.presentation.screens.FavoritesScreen

object FavoritesScreenDestination : FavoritesDirectionDestination {

    override val baseRoute = "favorites_screen"

    /**
     * With no arguments, the route is just the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Receives the title and amount sent back when EditFavoriteBottomSheet closes with a
        // result.
        val resultRecipient = resultRecipient<EditFavoriteBottomSheetDestination, ResultEditFavoriteArg>()
        FavoritesScreen(navController = destinationsNavigator, resultEditFavorite = resultRecipient)
    }

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // Opening the matching URL with ACTION_VIEW lands directly on this screen.
                action = Intent.ACTION_VIEW
                uriPattern = "https://links.example/favorites"
            },
        )
}
