/*
 * Draws the top of the questionnaire: a title, a dropdown of activity areas, a thick divider and
 * the family-status caption. The dropdown keeps no state of its own. Its open flag is read from
 * state.value.expanded and changed only by sending IsExpanded or NotExpanded intents, so the menu
 * opens or closes only after the view model updates that state. Picking an item logs it to
 * Mixpanel and sends its body and key, and the field then shows whatever selectedActivityArea the
 * state returns.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.Unit

import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * The opt-in is required because ExposedDropdownMenuBox and its menu are experimental Material
 * APIs. The expression body returns the Column call's Unit.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun QuestionnaireBodyItem(
    state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
    dirty: Int,
    activitiesArea: List<QuestionsPayload>
) =
    Column(
        Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Questionnaire Text
        Text(
            stringResource(R.string.questionnaire),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        //Дропдаун
        ExposedDropdownMenuBox(
            expanded = state.value.expanded,
            onExpandedChange = { e ->
                intent(
                    if (e) InstallmentQuestionnaireIntent.IsExpanded else InstallmentQuestionnaireIntent.NotExpanded
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .padding(16.dp)
        ) {
            // The field is read-only and ignores edits. Its text changes only when a menu pick
            // updates selectedActivityArea in the state.
            TextField(
                value = state.value.selectedActivityArea,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value.expanded) }
            )
            // The menu is a member of the dropdown box's scope, so it needs no import. A tap
            // outside or the back key sends NotExpanded.
            ExposedDropdownMenu(
                expanded = state.value.expanded,
                onDismissRequest = { intent(InstallmentQuestionnaireIntent.NotExpanded) }
            ) {
                // Adds one row per entry in list order. An empty list gives a menu with no rows,
                // and duplicate entries give duplicate rows.
                for (s in activitiesArea) {
                    // The click sends no NotExpanded itself. Whether the menu closes after a pick
                    // depends on how SelectedActivityAreaChanged is handled.
                    DropdownMenuItem(
                        onClick = {
                            MixPanelHelper.sendSingleEvent(
                                MixPanelEvents.ACTIVITY_AREA.value,
                                s.body.toString()
                            )
                            intent(
                                InstallmentQuestionnaireIntent.SelectedActivityAreaChanged(
                                    s.body.toString(),
                                    s.key.toString()
                                )
                            )
                        }
                    ) {
                        // The label uses body, the same text passed as the selected area, so the
                        // field shows exactly what the row showed.
                        Text(s.body.toString(), style = AlifTheme.typography.paragraph1)
                    }
                }
            }
        }
        // An 8 dp band with 10 dp above and below takes 28 dp of height in total.
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            color = AlifTheme.colors.surface400,
            thickness = 8.dp,
            startIndent = 0.dp
        )
        // Only the caption is drawn here, padded 16 dp at the sides and 14 dp above and below. No
        // marital-status choices are in this column.
        Text(
            stringResource(R.string.family_status),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
    }
