/*
 * Wraps the screen content in a modal bottom sheet whose body is chosen from flags in the profile
 * menu UI state. One sheet layout therefore serves the status, limits info, widgets and language
 * choices. The caller owns the sheet state and must set the matching flag before showing the
 * sheet. Each callback goes unchanged to whichever content is shown.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.home.presentation.bottomsheet.WidgetContent
import tj.alif.mobi.home.presentation.viewmodel.intent.WidgetIntent
import tj.alif.mobi.home.presentation.viewmodel.state.WidgetUiState
import tj.alif.mobi.profile.presentation.screens.profilemenu.bottomsheetcontent.AzoBottomSheetContent
import tj.alif.mobi.profile.presentation.screens.profilemenu.bottomsheetcontent.LanguageBottomSheetContent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState

@Composable
fun ProfileBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: ProfileMenuUiState,
    widgetuiState: State<WidgetUiState>,
    eventDispatcher: (WidgetIntent) -> Unit,
    content: @Composable () -> Unit,
    onClickLanguage: (LanguageData) -> Unit,
    onClickStatus: (Unit) -> Unit,
    onClickLimit: () -> Unit,
) {
    // Only the top corners are rounded, so the sheet stays flush with the bottom edge of the
    // screen.
    val modalBottomSheetContentShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )

    // The flags are checked in a fixed order, so if more than one is true the earliest wins. For
    // example, with both status and limits flags set, only the status content appears.
    ModalBottomSheetLayout(
        sheetContent = {
            if (uiState.openStatusBottomSheet) {
                AzoBottomSheetContent(uiState, onClickStatus)
            } else if (uiState.openLimitsBottomSheet) {
                InfoModalCardContent(icon = R.drawable.dollar_coins,
                    title = stringResource(R.string.transfer_free_payments),
                    description = stringResource(R.string.transfer_free__services_payment),
                    buttonText = stringResource(R.string.go_to_payment),
                    onClickButton = onClickLimit)
            } else if (uiState.openWidgetsBottomSheet) {
                // The widget state is passed as a State object rather than its current value, so
                // it is read inside WidgetContent.
                WidgetContent(state = widgetuiState, onEvent = eventDispatcher)
            } else {
                // The language list is the fallback, shown whenever none of the other three flags
                // is set.
                LanguageBottomSheetContent(uiState, onClickLanguage)
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = modalBottomSheetContentShape,
        content = content
    )
}
