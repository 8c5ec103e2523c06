/*
 * Registers the destination for CardScreen, giving it a navigator and a channel for results coming
 * back from the installment OTP screen.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards.CardScreen

object CardScreenDestination : InstallmentDirectionDestination {
    override val baseRoute: String = "card_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CardScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<InstallmentOtpScreenDestination, Boolean>()
        )
    }
}
