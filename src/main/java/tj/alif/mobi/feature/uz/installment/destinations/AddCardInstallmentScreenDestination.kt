/*
 * Registers an argument-free destination that shows AddCardInstallmentScreen, handing it the
 * scope's navigator so the screen can move on or go back.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards.AddCardInstallmentScreen

object AddCardInstallmentScreenDestination: InstallmentDirectionDestination {
    override val baseRoute: String = "add_card_installment_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AddCardInstallmentScreen(destinationsNavigator)
    }
}
