/*
 * Hosts a modal bottom sheet whose body switches between a relation picker and a contacts list,
 * based on two boolean flags in the add-contact UI state. The screen's own content is drawn behind
 * the sheet. Every user choice goes out as an InstallmentAddContactIntent through the dispatcher
 * instead of changing state here. Picking a relation sends the chosen item first and then a
 * request to close the relation sheet, in that order.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.dialogs.ContactsContent
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentAddContactUiState

/**
 * The caller owns the sheet state, so showing or hiding the sheet happens outside; this function
 * only decides what the sheet shows.
 */
@Composable
fun AddContactBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: InstallmentAddContactUiState,
    searchText: String,
    content: @Composable () -> Unit,
    eventDispatcher: (InstallmentAddContactIntent) -> Unit
) {

    ModalBottomSheetLayout(
        sheetContent = {
            when {
                // The when block picks the first true flag, so if both flags are set the relation
                // picker is shown and the contacts list is not; if neither is set the sheet body
                // is empty.
                uiState.relationBottomSheetState -> {
                    // This is dispatched each time this branch composes, asking for the contact
                    // sheet to close while relations are shown.
                    eventDispatcher(InstallmentAddContactIntent.CloseContactBottomSheet)
                    RelationBottomSheetContent(
                        uiState.phoneRelations,
                        onSelectItem = { phoneRelation ->
                            eventDispatcher(InstallmentAddContactIntent.RelationState(phoneRelation))
                            eventDispatcher(InstallmentAddContactIntent.CloseRelationBottomSheet)
                        }
                    )
                }

                uiState.readContactBottomSheetState -> {
                    // Mirrors the relation branch by asking for the relation sheet to close while
                    // contacts are shown.
                    eventDispatcher(InstallmentAddContactIntent.CloseRelationBottomSheet)
                    ContactsContent(uiState, searchText, eventDispatcher)
                }
            }
        },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetState = modalBottomSheetState,
        content = { content() }
    )
}

/**
 * Shows relation choices under a title; a null list shows only the handle and title, with no rows.
 */
@Composable
fun RelationBottomSheetContent(
    relations: List<QuestionsPayload>?,
    onSelectItem: (QuestionsPayload) -> Unit
) {

    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A small rounded bar at the top of the sheet that looks like a drag handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    AlifTheme.colors.surface300,
                    RoundedCornerShape(20.dp)
                )
        )
        Text(
            text = stringResource(R.string.who_is),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        LazyColumn {
            relations?.let {
                // Each row shows item.body as a string. Because clickable comes before padding,
                // the padded area is also tappable, and any tap calls onSelectItem with that item.
                items(it) { item ->
                    Text(
                        text = item.body.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectItem(item) }
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }
    }
}
