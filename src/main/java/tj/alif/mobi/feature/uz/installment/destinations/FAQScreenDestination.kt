/*
 * Maps the argument-free route "f_a_q_screen" to FAQScreen, passing only the scope's navigator;
 * the route is baseRoute unchanged, since nothing is appended.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.faq.FAQScreen

object FAQScreenDestination : InstallmentDirectionDestination {

    override val baseRoute = "f_a_q_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FAQScreen(navigator = destinationsNavigator)
    }
}
