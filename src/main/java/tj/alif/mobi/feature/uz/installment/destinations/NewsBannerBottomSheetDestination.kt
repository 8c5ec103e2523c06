package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.NewsBannerBottomSheet

object NewsBannerBottomSheetDestination : InstallmentDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "news_banner_bottom_sheet"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NewsBannerBottomSheet(

        )
    }
}
