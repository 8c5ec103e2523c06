/*
 * Shows the Ramadan time content in a modal bottom sheet that opens fully expanded and is nearly
 * screen-tall. The sheet draws nothing of its own: it has a transparent container, no drag handle
 * and zero insets. RamadanTimeContent supplies every visual and receives both dispatchers
 * unchanged. onDismiss runs whenever the sheet requests dismissal.
 */
package tj.alif.mobi.main.presentation.dialogs

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import tj.alif.mobi.home.presentation.screens.RamadanTimeContent
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RamadanBottomSheet(
    uiState: RamadanTimeUiState,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The height is 97% of the screen height in dp. For example, an 800 dp screen gives a 776 dp
    // sheet, which leaves a thin strip of the screen above it.
    val bSheetHeightModifier = Modifier.height(
        (LocalConfiguration.current.screenHeightDp * 0.97).dp
    )
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = bSheetHeightModifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        RamadanTimeContent(uiState, eventDispatcher, navigationDispatcher)
    }
}
