/*
 * Wraps the screen content in a modal bottom sheet that lists the activity areas from the
 * questionnaire state and reports a picked item as an ActivityAreaStatus intent.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.dialogs

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState

/**
 * The caller shows and hides the sheet through modalBottomSheetState; this function only renders
 * it.
 */
@Composable
fun ProfessionBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: InstallmentQuestionUiState,
    content: @Composable () -> Unit,
    eventDispatcher: (InstallmentQuestionIntent) -> Unit
) {
    // The transparent sheet background leaves the visible backdrop to
    // ProfessionBottomSheetContent.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            ProfessionBottomSheetContent(
                uiState.activityAreas,
                onSelectItem = { eventDispatcher(InstallmentQuestionIntent.ActivityAreaStatus(it)) },
            )
        },
        content = content,
        sheetBackgroundColor = Color.Transparent
    )
}
