/*
 * Declares the navigation destination for the installment main screen, reachable by its route or
 * by a view-intent deep link. It hands the screen a navigator plus result recipients for four
 * other destinations, so that each one's result reaches this screen when it pops back.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.feature.uz.installment.InstallmentMainScreen

object InstallmentMainScreenDestination : InstallmentDirectionDestination {

    override val baseRoute = "installment_main_screen"

    /**
     * The route equals the base route because the scope is typed Unit, so the screen takes no
     * navigation arguments.
     */
    override val route = baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                action = Intent.ACTION_VIEW
                uriPattern = "https://links.example/nasiyaTab"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient's type must match what its destination sends back, for example a String
        // from the identity dialog.
        InstallmentMainScreen(
            navigator = destinationsNavigator,
            myIdRecipient = resultRecipient<InstallmentMyIdDialogDestination, String>(),
            myIdErrorRecipient = resultRecipient<MyIdErrorBottomSheetDestination, Int>(),
            successPageRecipient = resultRecipient<IdentificationSuccessScreenDestination, Boolean>(),
            customIdentificationRecipient = resultRecipient<CustomPassportScreenDestination, String>()
        )
    }
}
