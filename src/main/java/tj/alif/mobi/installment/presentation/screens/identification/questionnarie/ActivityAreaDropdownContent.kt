/*
 * Shows the activity-area picker for the installment questionnaire as a read-only outlined text
 * field with an exposed dropdown menu under it. The field's text comes from
 * state.value.selectedActivityArea and whether the menu is open comes from state.value.expanded,
 * so both are driven by the view model's state, not by local Compose state. Picking an option logs
 * analytics events and then sends intents that pass on the chosen id and text and close the menu.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * As an extension on ExposedDropdownMenuBoxScope it can only be called inside an
 * ExposedDropdownMenuBox, which supplies ExposedDropdownMenu and anchors the menu to the text
 * field.
 */
@Composable
private fun ExposedDropdownMenuBoxScope.ActivityAreaDropdownContent(
    state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
    activitiesArea: List<QuestionsPayload>
) {
    // Because the field is read-only, typing cannot change its value; the shown text changes only
    // when state.value.selectedActivityArea changes.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        value = state.value.selectedActivityArea,
        onValueChange = ActivityAreaChangeHandler,
        label = activityAreaLabel,
        trailingIcon = { ActivityAreaTrailingIcon(state) },
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            textColor = AlifTheme.colors.basic500,
            backgroundColor = AlifTheme.colors.background,
            focusedIndicatorColor = AlifTheme.colors.primary500,
            unfocusedIndicatorColor = AlifTheme.colors.surface400,
            focusedLabelColor = AlifTheme.colors.primary500,
        )
    )

    // remember keyed on intent keeps the same dismiss handler across recompositions and builds a
    // new one only when a different intent lambda is passed in.
    ExposedDropdownMenu(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        expanded = state.value.expanded,
        onDismissRequest = remember(intent) { ActivityAreaDismissHandler(intent) }
    ) {
        // Items appear in list order, and an empty list gives an open menu with no items. On
        // click, a null id becomes 0 and a null body becomes an empty string, so an option with id
        // null and body "Trade" sends (0, "Trade").
        activitiesArea.forEach { selectionOption ->
            DropdownMenuItem(
                onClick = {
                    MixPanelHelper.sendSingleEvent(
                        MixPanelEvents.OCCUPATION.value,
                        "picked up"
                    )
                    AdjustEventTrackerHelper.trackCustomEvent(
                        AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_ACTIVITY_AREA
                    )
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ActivityAreaChanged(
                            selectionOption.id ?: 0,
                            selectionOption.body ?: ""
                        )
                    )
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ExpandedDropDownBox(
                            false
                        )
                    )
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ActivityAreaChanged(
                            selectionOption.id ?: 0,
                            selectionOption.body ?: ""
                        )
                    )
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ExpandedDropDownBox(
                            false
                        )
                    )
                }
            ) {
                // The label uses the basic500 colour, the same text colour the field above uses.
                Text(
                    text = "${selectionOption.body}",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
}
