package tj.alif.mobi.requisite.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.requisite.presentation.dialogs.LimitRequisiteBottomSheet

object LimitRequisiteBottomSheetDestination : RequisiteDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "limit_requisite_bottom_sheet"

    override val route = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LimitRequisiteBottomSheet(
            navController = destinationsNavigator
        )
    }
}
