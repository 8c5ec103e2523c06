/*
 * Registers the add-card screen as an argument-free navigation destination that renders
 * AddCardScreen with the scope's navigator.
 */
package tj.alif.mobi.cards.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import tj.alif.mobi.cards.presentation.screens.AddCardScreen

object AddCardScreenDestination : CardsDirectionDestination {

    /**
     * Calling the object returns itself as a Direction, because there are no arguments to put into
     * the route.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "add_card_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AddCardScreen(navigation = destinationsNavigator)
    }
}
