/*
 * Shows a modal bottom sheet asking the user to add an email, and reports the user's choices
 * through the supplied intent dispatcher. Dismissing the sheet sends OpenAddEmailDialog(false), so
 * the owner can stop showing it. Pressing the card's button sends that same intent first and then
 * NavigateToAddEmail. The sheet draws no background or drag handle and uses zero insets, so
 * InfoModalCardContent supplies the whole visible card.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileIntent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddEmailBottomSheet(
    eventDispatcher: (ProfileIntent) -> Unit
) {
    // Remembered, so the sheet keeps its expand and drag state across recompositions.
    val bottomSheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = {
            eventDispatcher.invoke(ProfileIntent.OpenAddEmailDialog(false))
        },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
        windowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // The button clears the owner's show flag before asking for navigation, so the sheet's
        // visibility is always reset on both exit paths.
        InfoModalCardContent(
            icon = R.drawable.ic_mail,
            title = stringResource(R.string.profile_add_mail_title),
            text = stringResource(R.string.profile_add_mail_desc),
            buttonText = stringResource(R.string.add),
            showButton = true,
            onButtonClick = {
                eventDispatcher.invoke(ProfileIntent.OpenAddEmailDialog(false))
                eventDispatcher.invoke(ProfileIntent.NavigateToAddEmail)
            }
        )
    }
}
