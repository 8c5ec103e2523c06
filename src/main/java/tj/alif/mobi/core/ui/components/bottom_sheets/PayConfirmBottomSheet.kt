package tj.alif.mobi.core.ui.components.bottom_sheets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import unnamed.ConfirmPaymentModal

/**
 * Bottom sheet для подтверждения платежа
 *
 * Показывает информацию перед выполнением платежа.
 * Использует ModalBottomSheet с ConfirmPaymentModal.
 *
 * @param data Данные для отображения
 * @param confirmClicked Вызывается при подтверждении платежа
 * @param cancelClick Вызывается при отмене или закрытии sheet
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PayConfirmBottomSheet(
    data: ConfirmPaymentUiModel,
    confirmClicked: (ConfirmPaymentUiModel) -> Unit,
    cancelClick: () -> Unit,
) {
    // Opens straight to full height, skipping the half-expanded stop.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // Transparent container, no drag handle and zero insets leave all visible chrome and edge
    // padding to the content. Swipe, back or scrim tap calls cancelClick.
    ModalBottomSheet(
        onDismissRequest = cancelClick,
        sheetState = modalSheetState,
        shape = shape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // Only confirmation is wired here; cancelling goes through onDismissRequest.
        ConfirmPaymentModal(
            data = data,
            confirmClicked = confirmClicked
        )
    }
}
