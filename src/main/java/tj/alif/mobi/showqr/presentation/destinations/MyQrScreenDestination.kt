/*
 * Declares the My QR screen destination, which can be reached by its route or by an https deep
 * link. It wires MyQrScreen to the navigator and to two result recipients: one receives CardData
 * from the payment method bottom sheet and the other receives BmlIdentificationType from the MyId
 * bottom sheet.
 */
package tj.alif.mobi.showqr.presentation.destinations

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.screens.MyQrScreen

public object MyQrScreenDestination : ShowqrDirectionDestination {

    override val baseRoute: String = "my_qr_screen"

    override val route: String = baseRoute

    /**
     * The getter builds a new list on each read. The link opens this screen when an ACTION_VIEW
     * intent matches the pattern.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink {
            uriPattern = "https://links.example/showQr"
            action = Intent.ACTION_VIEW
        })

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyQrScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<PaymentMethodBottomSheetDestination, CardData>(),
            showQrMyIdResultHandler = resultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>(),
        )
    }

}
