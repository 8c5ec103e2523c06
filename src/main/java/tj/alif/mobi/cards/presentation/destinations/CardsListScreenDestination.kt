/*
 * Declares the cards list as an argument-free destination that a deep link can also open,
 * rendering CardsListScreen with the scope's navigator.
 */
package tj.alif.mobi.cards.presentation.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlin.Unit
import tj.alif.mobi.cards.presentation.screens.CardsListScreen

object CardsListScreenDestination : CardsDirectionDestination {

    override val baseRoute = "cards_list_screen"

    override val route = baseRoute

    /**
     * The getter builds a new list on each read; its single ACTION_VIEW deep link has no argument
     * placeholders.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                action = Intent.ACTION_VIEW
                uriPattern = "https://app-links.example/cards"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CardsListScreen(navigation = destinationsNavigator)
    }
}
