/*
 * Presents IdentificationSuccessScreen as an argument-free destination; the screen gets the
 * regular navigator plus a back navigator that carries a Boolean result to whichever screen opened
 * it.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.IdentificationSuccessScreen

object IdentificationSuccessScreenDestination : InstallmentDirectionDestination {

    override val baseRoute = "identification_success_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        IdentificationSuccessScreen(destinationsNavigator, resultBackNavigator<Boolean>())
    }
}
