/*
 * Shows a modal bottom sheet holding an alert card built from a title, a description, an icon and
 * an acknowledge-button label. The single clickListener is used both as the sheet's dismiss
 * handler and as the card's button action, so the caller reacts the same way to either.
 */
package tj.alif.mobi.salom.presentation.screens.salomcondition

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.bottom_sheets.AlertInfoModalCard
import tj.alif.mobi.salom.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LimitsDisabledBottomSheet(
    clickListener: () -> Unit
) {
    // skipPartiallyExpanded = false lets the sheet also rest half-open, not only fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The sheet's own container is transparent, with no drag handle and zero insets, so only the
    // card is visible.
    ModalBottomSheet(
        onDismissRequest = clickListener,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ), containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        AlertInfoModalCard(
            title = stringResource(R.string.salom_dates_all_disabled_title),
            description = stringResource(R.string.salom_dates_all_disabled_description),
            icon = R.drawable.ic_alert_in_modal,
            accessClicked = Pair(clickListener, stringResource(R.string.understооd))
        )
    }
}
