/*
 * Declares the offer provider bottom sheet as a destination that takes no arguments and shows in
 * bottom sheet style. Its content gives OfferProviderBottomSheet the scope's navigator.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

import tj.alif.mobi.uz.payment.presentation.bottomsheet.OfferProviderBottomSheet

internal object OfferProviderBottomSheetDestination : PaymentDirectionDestination {

    override val baseRoute = "offer_provider_bottom_sheet"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OfferProviderBottomSheet(destinationsNavigator)
    }

    /**
     * Calling the object with empty parentheses returns the object itself as a Direction, ready to
     * pass to a navigate call.
     */
    operator fun invoke(): Direction = this
}
