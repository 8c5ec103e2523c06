/*
 * Hosts FormScreen as an argument-free destination and wires two result channels into it: an Int
 * from ActivityAreaBottomSheetDestination and AddContactBottomSheetNavArgs from
 * AddContactScreenBottomSheetDestination.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.AddContactBottomSheetNavArgs
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.FormScreen

object FormScreenDestination : InstallmentDirectionDestination {

    override val baseRoute = "form_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient is typed by its sending destination, so a result reaches the matching
        // parameter only when that destination navigates back with it.
        FormScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<ActivityAreaBottomSheetDestination, Int>(),
            addContactRecipient = resultRecipient<AddContactScreenBottomSheetDestination, AddContactBottomSheetNavArgs>()
        )
    }
}
