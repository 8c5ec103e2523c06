/*
 * Registers the credit screen as an argument-free navigation destination that renders CreditScreen
 * with the scope's navigator.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits.CreditScreen

object CreditScreenDestination : InstallmentDirectionDestination {

    /**
     * Returning the object itself as a Direction lets callers navigate with
     * CreditScreenDestination(), since there are no arguments to encode.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "credit_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CreditScreen(destinationsNavigator)
    }
}
