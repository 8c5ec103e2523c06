/*
 * Registers the condition agreements screen as an argument-free navigation destination with a
 * fixed route. Its content renders ConditionAgreements and hands it the scope's navigator.
 */
package tj.alif.mobi.showqr.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.showqr.presentation.screens.bml.ConditionAgreements

public object ConditionAgreementsDestination : ShowqrDirectionDestination {

    /**
     * Returns the object itself as the Direction, because the route has no arguments to fill in.
     */
    public operator fun invoke(): Direction = this

    override val baseRoute: String = "condition_agreements"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ConditionAgreements(destinationsNavigator = destinationsNavigator)
    }

}
