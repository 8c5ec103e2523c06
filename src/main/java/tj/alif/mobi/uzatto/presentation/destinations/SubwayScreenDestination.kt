/*
 * Registers an argument-free screen destination whose route equals its base route. It renders
 * SubwayScreen and passes the destinations navigator for onward navigation.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import tj.alif.mobi.uzatto.presentation.screens.SubwayScreen

object SubwayScreenDestination : AttoDirectionDestination {

    override val baseRoute: String = "subway_screen"

    override val route: String get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SubwayScreen(
            navController = destinationsNavigator
        )
    }

    /**
     * The route has no arguments, so the destination object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this
}
