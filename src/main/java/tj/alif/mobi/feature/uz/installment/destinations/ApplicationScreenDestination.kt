/*
 * Registers an argument-free destination for ApplicationScreen, which receives the scope's
 * navigator for further moves.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits.ApplicationScreen

object ApplicationScreenDestination : InstallmentDirectionDestination {
    override val baseRoute: String = "application_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ApplicationScreen(destinationsNavigator)
    }

    /**
     * Lets callers write ApplicationScreenDestination() to get a Direction; the object itself
     * serves as one because its route needs no arguments.
     */
    operator fun invoke(): Direction = this
}
