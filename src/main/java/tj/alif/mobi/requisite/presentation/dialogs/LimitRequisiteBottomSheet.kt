/*
 * Collects the requisite-limit view model's UI state and hands its limit figures to the shared
 * LimitBottomSheetContent.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.transfer.LimitBottomSheetContent
import tj.alif.mobi.requisite.presentation.viewmodels.requisitelimit.RequisiteLimitViewModel

@Composable
fun LimitRequisiteBottomSheet(
    model: RequisiteLimitViewModel = hiltViewModel(),
    @Suppress("UNUSED_PARAMETER") navController: DestinationsNavigator
) {
    val state = model.uiState.collectAsState()

    val limitInfo = state.value.limitInfo

    // When limitInfo is null, the amount texts are passed as empty strings and the progress as 0f,
    // so the sheet can render before any limit data arrives.
    LimitBottomSheetContent(
        limitInfo?.leftLimit.orEmpty(),
        limitInfo?.progress ?: 0f,
        limitInfo?.spentLimit.orEmpty(),
        limitInfo?.fullLimit.orEmpty()
    )
}
