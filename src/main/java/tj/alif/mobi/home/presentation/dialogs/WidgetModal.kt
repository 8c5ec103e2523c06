package tj.alif.mobi.home.presentation.dialogs

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun WidgetModal(
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The system navigation bar height becomes the sheet's bottom inset, so content stays above
    // the bar.
    val navHeightDp = Utils.findSystemNavigationBarHeight(LocalContext.current)
    // expand() suspends, so it needs a scope tied to this composition; its jobs are cancelled when
    // the modal leaves.
    val scope = rememberCoroutineScope()
    val radius = 16.dp
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = radius,
            topEnd = radius
        ),
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(bottom = navHeightDp) }
    ) {
        // Tapping an item fully expands the sheet instead of leaving it partly open.
        WidgetsContent(
            uiState = uiState,
            eventDispatcher = eventDispatcher,
            onItemClick = { scope.launch { sheetState.expand() } }
        )
    }
}
