package tj.alif.mobi.feature.uz.installment.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.feature.uz.installment.destinations.FileSelectBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.ActivityAreaFileUploadScreen
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area.FileSelectBottomSheetResultArg

object ActivityAreaFileUploadScreenDestination : InstallmentDirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "activity_area_file_upload_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ActivityAreaFileUploadScreen(
            navigator = destinationsNavigator,
            pathResult = resultRecipient<FileSelectBottomSheetDestination, FileSelectBottomSheetResultArg>()
        )
    }
}
