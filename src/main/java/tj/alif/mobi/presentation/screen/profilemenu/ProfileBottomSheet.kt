/*
 * Wraps the profile menu screen in a modal bottom sheet whose content is picked from flags in
 * ProfileMenuUiState. The caller owns the sheet state, so showing or hiding the sheet and setting
 * the flags happen elsewhere. This function maps the current state to one of three contents and
 * forwards clicks to the callbacks.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.presentation.screen.profilemenu.bottomsheetcontent.LanguageBottomSheetContent
import tj.alif.mobi.presentation.state.ProfileMenuUiState

/**
 * ModalBottomSheetLayout and ModalBottomSheetState are marked experimental in Material, so the
 * opt-in is required to use them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: ProfileMenuUiState,
    content: @Composable () -> Unit,
    onClickLanguage: (LanguageData) -> Unit,
    onClickStatus: (Unit) -> Unit,
    onClickLimit: () -> Unit
) {
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            when {
                // The status sheet has no content here
                uiState.openStatusBottomSheet -> {}

                // The flags are checked in order. If both the status and limits flags are true,
                // the status branch wins and the sheet is empty. If neither is set, the language
                // list is shown.
                uiState.openLimitsBottomSheet -> {
                    InfoModalCardContent(
                        icon = R.drawable.ic_free_limits,
                        title = stringResource(id = R.string.transfer_free_payments),
                        subtitle = stringResource(id = R.string.transfer_free__services_payment),
                        buttonText = stringResource(id = R.string.go_to_payment),
                    ) {
                        onClickLimit()
                    }
                }

                else -> LanguageBottomSheetContent(
                    uiState = uiState,
                    onClick = {
                        onClickLanguage(it)
                    }
                )
            }
        }) {
        // This is the screen behind the sheet, drawn whether or not the sheet is showing.
        content()
    }
}
