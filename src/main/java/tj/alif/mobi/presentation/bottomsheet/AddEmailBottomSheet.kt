/*
 * Shows a modal bottom sheet that invites the user to add an email address, built from a shared
 * info card with an icon, a title, a subtitle and one button. Both dismissing the sheet and
 * pressing the button send OpenAddEmailDialog(false) through eventDispatcher to report that the
 * dialog should close, and the button also passes NavigateToAddEmail to
 * navigateToChangeMobiNumber.
 */
package tj.alif.mobi.presentation.bottomsheet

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
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileIntent
import tj.alif.mobi.profile.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEmailBottomSheet(
    eventDispatcher: (ProfileIntent) -> Unit,
    navigateToChangeMobiNumber: (ProfileIntent) -> Unit
) {
    // With skipPartiallyExpanded set to false, the sheet can rest half-open when its content is
    // tall.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // A transparent container, no drag handle and zero insets leave all visible styling to the
    // card content.
    ModalBottomSheet(
        onDismissRequest = {
            eventDispatcher(ProfileIntent.OpenAddEmailDialog(false))
        },
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        InfoModalCardContent(
            icon = R.drawable.ic_mail,
            title = stringResource(R.string.profile_add_mail_title),
            subtitle = stringResource(R.string.profile_add_mail_desc),
            buttonText = stringResource(R.string.add)
        ) {
            // The dialog flag is cleared before the navigation callback runs.
            eventDispatcher(
                ProfileIntent.OpenAddEmailDialog(false)
            )
            navigateToChangeMobiNumber(
                ProfileIntent.NavigateToAddEmail
            )
        }
    }
}
