/*
 * The list builder passes its arguments to InstallmentQuestionnaireListContent and applies the
 * result to the LazyListScope. Each item class holds the shared questionnaire state and the intent
 * callback. When invoked for an index, it draws that element and wires taps to handler objects.
 * Every item reads the same State object, so all rows draw from one snapshot, and selections leave
 * only as intents.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.core.model.identification.QuestionnairePhone
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AddContactItem
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.QuestionItem
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

// The rows of the older questionnaire's list (InstallmentQuestionnaireListContent): the activity area, the family
// status and language options, the additional contacts, the agreement and the send button.

internal fun LazyListScope.installmentQuestionnaireItems(
    regions: InstallmentRegionsModel?, context: Context, state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireIntent) -> Unit, activitiesArea: MutableList<QuestionsPayload>,
    familyStatus: MutableList<QuestionsPayload>, languagesStatus: MutableList<QuestionsPayload>, scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState, phones: MutableList<QuestionnairePhone>,
) = regions?.let {
    // The whole builder sits inside regions?.let, so nothing is added while regions is null. The
    // constant 0 is passed as the dirty argument.
    InstallmentQuestionnaireListContent(
        it, context, state, intent, 0, activitiesArea, familyStatus, languagesStatus, scope, modalBottomSheetState, phones
    )(this)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun HeaderContent(
    state: State<InstallmentQuestionnaireState>, intent: (InstallmentQuestionnaireIntent) -> Unit, dirty: Int,
    activitiesArea: List<QuestionsPayload>,
) = Column(Modifier.fillMaxWidth()) {
    Text(
        stringResource(R.string.questionnaire), Modifier.padding(start = 16.dp, end = 16.dp),
        color = AlifTheme.colors.basic500, style = AlifTheme.typography.title1
    )
    // The menu's open state comes only from state.value.expanded. Tapping the box sends the
    // opposite value, and dismissing the menu sends false.
    ExposedDropdownMenuBox(
        expanded = state.value.expanded,
        onExpandedChange = { intent(InstallmentQuestionnaireIntent.ExpandedDropDownBox(!state.value.expanded)) },
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        // The field is read-only and onValueChange is empty, so its text changes only when
        // selectedActivityArea in state changes.
        OutlinedTextField(
            value = state.value.selectedActivityArea, onValueChange = {}, readOnly = true,
            modifier = Modifier.fillMaxWidth(), label = ComposableSingletonsInstallmentQuestionnarieScreenKt.lambda_1,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value.expanded) }
        )
        ExposedDropdownMenu(
            expanded = state.value.expanded,
            onDismissRequest = { intent(InstallmentQuestionnaireIntent.ExpandedDropDownBox(false)) },
            modifier = Modifier.background(AlifTheme.colors.background)
        ) {
            // Choosing an area sends two intents in order: first the new area, then the close
            // request. A null id becomes 0 and a null body becomes an empty string.
            activitiesArea.forEach { area ->
                DropdownMenuItem(onClick = {
                    intent(InstallmentQuestionnaireIntent.ActivityAreaChanged(area.id ?: 0, area.body.orEmpty()))
                    intent(InstallmentQuestionnaireIntent.ExpandedDropDownBox(false))
                }) { Text(area.body.orEmpty(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2) }
            }
        }
    }
}

/**
 * invoke reads items[index], so the caller must pass indexes within the list. The current choice
 * comes from state.value.maritalStatus, and a tap goes through MaritalStatusSelected.
 */
internal class MaritalStatusItems(
    private val items: List<QuestionsPayload>, private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireIntent) -> Unit, private val dirty: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        QuestionItem(items[index], state.value.maritalStatus, MaritalStatusSelected(intent))
}

/**
 * Same shape as MaritalStatusItems, but with selectedLanguageItem as the current choice and
 * PreferredLanguageSelectHandler for taps.
 */
internal class LanguageItemContent(
    private val items: List<QuestionsPayload>, private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireIntent) -> Unit, private val dirty: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        QuestionItem(items[index], state.value.selectedLanguageItem, PreferredLanguageSelectHandler(intent))
}

/**
 * Passes this item scope to a prebuilt lambda, in the same way as the section titles.
 */
@Composable
internal fun LazyItemScope.AdditionalContactsHintContent() = ComposableSingletonsInstallmentQuestionnarieScreenKt.lambda_3(this)

/**
 * Each contact row gets three handlers. The select and edit handlers receive the coroutine scope
 * and the bottom sheet state, while the delete handler receives relativeCount instead.
 */
internal class AdditionalContactItemContent(
    private val items: List<PhoneContact>, private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireIntent) -> Unit, private val relativeCount: Int, private val dirty: Int,
    private val scope: CoroutineScope, private val modalBottomSheetState: ModalBottomSheetState,
) {
    // Reading state.value.refreshKey here makes the row recompose whenever that key changes, even
    // when the contact itself is unchanged.
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) = AddContactItem(
        state.value.refreshKey, items[index],
        ContactSelectedHandler(intent, state, scope, modalBottomSheetState),
        DeletedContactHandler(state, intent, relativeCount),
        EditContactHandler(intent, state, scope, modalBottomSheetState)
    )
}

/**
 * Builds AgreementItemContent with the context and invokes it with this item scope.
 */
@Composable
internal fun LazyItemScope.FooterContent(context: Context) = AgreementItemContent(context)(this)

/**
 * The phones list is passed on as the same MutableList that the builder received.
 */
@Composable
internal fun BottomContent(
    state: State<InstallmentQuestionnaireState>, phones: MutableList<QuestionnairePhone>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
) = SendButtonItem(state, phones, intent)
