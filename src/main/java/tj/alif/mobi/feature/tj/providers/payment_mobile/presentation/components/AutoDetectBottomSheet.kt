/*
 * Shows a modal bottom sheet with an info card about choosing a mobile operator. Dismissing the
 * sheet and pressing the card's button both call the same eventDispatcher callback.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.providers.payment_mobile.R

/**
 * The opt-in is required because ModalBottomSheet and its state holder are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoDetectBottomSheet(eventDispatcher: () -> Unit) {
    val autoDetectSheetState = rememberModalBottomSheetState()
    // With a transparent container, no drag handle and zero insets, the sheet draws nothing of its
    // own around InfoModalCardContent.
    ModalBottomSheet(
        onDismissRequest = { eventDispatcher.invoke() },
        sheetState = autoDetectSheetState,
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Neither callback hides the sheet itself, so the caller must stop composing it for it to
        // close.
        InfoModalCardContent(
            icon = R.drawable.mobile_operators,
            title = stringResource(R.string.provider_choose_operator),
            subtitle = stringResource(R.string.provider_choose_operator_desc),
            buttonText = stringResource(R.string.understооd),
            onClick = { eventDispatcher.invoke() }
        )
    }
}
