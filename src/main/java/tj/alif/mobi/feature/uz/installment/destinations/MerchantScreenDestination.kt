package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.data.models.common.SelectedFilter
import tj.alif.mobi.feature.uz.installment.destinations.FilterBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants.MerchantScreen

object MerchantScreenDestination : InstallmentDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "merchant_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MerchantScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<FilterBottomSheetDestination, SelectedFilter>()
        )
    }
}
