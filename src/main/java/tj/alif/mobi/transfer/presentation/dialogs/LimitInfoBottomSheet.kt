/*
 * Shows spending-limit details in a bottom sheet destination, reading them from the view model's
 * state and passing each field to the shared limit sheet content.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.ui.components.transfer.LimitBottomSheetContent
import tj.alif.mobi.transfer.presentation.viewmodels.limitinfo.LimitInfoViewModel

@Destination(style = DestinationStyleBottomSheet::class)
@Composable
internal fun LimitInfoBottomSheet(
    model: LimitInfoViewModel = hiltViewModel(),
) {
    val state = model.uiState.collectAsState()

    // While limitInfo is null, each text falls back to an empty string and progress to zero, so
    // the sheet renders blank values instead of failing.
    LimitBottomSheetContent(
        leftLimit = state.value.limitInfo?.leftLimit ?: "",
        progress = state.value.limitInfo?.progress ?: 0f,
        spentLimit = state.value.limitInfo?.spentLimit ?: "",
        fullLimit = state.value.limitInfo?.fullLimit ?: ""
    )
}
