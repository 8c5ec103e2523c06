/*
 * Defines the main Atto screen as an argument-free destination whose route is its fixed base
 * route, and passes the scope's destinations navigator to the screen for further navigation.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope

import tj.alif.mobi.uzatto.presentation.screens.AttoScreen

object AttoScreenDestination : AttoDirectionDestination {

    override val baseRoute: String = "atto_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AttoScreen(navController = destinationsNavigator)
    }
}
