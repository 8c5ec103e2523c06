/*
 * Defines the argument-free destination for CustomPassportScreen, giving it the regular navigator
 * plus a back navigator that returns a String result to the screen that opened it.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.CustomPassportScreen

object CustomPassportScreenDestination : InstallmentDirectionDestination {

    override val baseRoute = "custom_passport_screen"

    /**
     * The route equals baseRoute because no arguments are appended.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CustomPassportScreen(
            resultBackNavigator<String>(),
            destinationsNavigator
        )
    }
}
