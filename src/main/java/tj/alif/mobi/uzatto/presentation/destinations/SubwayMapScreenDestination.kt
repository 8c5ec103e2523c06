/*
 * Registers an argument-free screen destination whose route is just its base route. It renders
 * SubwayMapScreen and hands it the destinations navigator so it can navigate onward.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlin.Unit
import tj.alif.mobi.uzatto.presentation.screens.SubwayMapScreen

object SubwayMapScreenDestination : AttoDirectionDestination {

    override val baseRoute: String = "subway_map_screen"

    override val route: String get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SubwayMapScreen(
            navigator = destinationsNavigator
        )
    }
}
