/*
 * Builds the item list of the installment questionnaire screen and, while doing so, seeds default
 * answers into the view model through intents. Each invocation reads the regions payload and the
 * current state. When the state has no value yet, it picks the first marital status, contact
 * relation, activity area and language. It also fills the caller's shared mutable lists, which the
 * item composables and later lookups read. When a saved questionnaire exists and
 * isUpdateQuestionnaire is false, it pushes the saved answers once and then sets that flag. Last,
 * it pads the additional contacts to the required count and emits the hint, contact rows, footer
 * and bottom items.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.core.model.identification.QuestionnairePhone
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

/**
 * Implements Function1 so an instance can be passed where a LazyListScope content lambda is
 * expected. The three QuestionsPayload lists and phones belong to the caller and are filled here.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class InstallmentQuestionnaireListContent(
    private val regionsPayload: InstallmentRegionsModel,
    private val context: Context,
    private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
    private val dirty: Int,
    private val activitiesArea: MutableList<QuestionsPayload>,
    private val familyStatus: MutableList<QuestionsPayload>,
    private val languagesStatus: MutableList<QuestionsPayload>,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val phones: MutableList<QuestionnairePhone>
) : Function1<LazyListScope, Unit> {
    /**
     * Intents are dispatched while items are still being declared, so each default is guarded by
     * an emptiness check on state to keep it from being resent when the list is rebuilt.
     */
    override fun invoke(listScope: LazyListScope) = listScope.run {
        item { HeaderContent(state, intent, dirty, activitiesArea) }
        // Requires a non-null payload, because the !! throws otherwise. A null maritalStatus list
        // skips both the default and its rows.
        regionsPayload.payload!!.maritalStatus?.let { q ->
            if (state.value.maritalStatus.isEmpty()) {
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.MaritalStatusChanged(
                        q.firstOrNull()?.key ?: ""
                    )
                )
            }
            // familyStatus is filled here so that MaritalStatusItems and the prefill lookup
            // further down read the same entries.
            familyStatus.addAll(q)
            items(q.size) { index ->
                MaritalStatusItems(familyStatus, state, intent, dirty)(this, index)
            }
        }
        regionsPayload.payload!!.phoneContacts?.let {
            if (state.value.selectedWhoIsTitle.isEmpty()) {
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedWhoIsTitle(
                        it.first().body ?: "",
                        it.first().key ?: ""
                    )
                )
                // An already selected contact item gets its note overwritten with the first
                // relation key and is sent again, so it matches the relation title chosen just
                // above.
                val s = state.value.selectedContactItem
                if (s != null) {
                    s.note = it.first().key ?: ""
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectedContactItem(
                            s
                        )
                    )
                }

                // The full relation list reaches the view model only inside this first-time
                // branch.
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.PhoneContactsChanged(
                        it.toMutableList(), true
                    )
                )
            }

        }
        regionsPayload.payload!!.activityAreas?.let {
            if (state.value.selectedActivityArea.isEmpty()) {
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ActivityAreaChanged(
                        it.firstOrNull()?.id ?: 0, it.firstOrNull()?.body ?: ""
                    )
                )
            }
            // activitiesArea is filled only while empty, whereas familyStatus and languagesStatus
            // are appended to on every invocation.
            if (activitiesArea.isEmpty()) {
                activitiesArea.addAll(it)
            }
        }
        // Starts as the stored app language. The prefill step may replace it with the
        // questionnaire's language.
        var lModel =
            PreferenceHelper.defaultPreference(context).selectedLanguage
        // Set when the language choice is shown (app language is neither "ru" nor "uz")
        var lBol = false

        regionsPayload.payload!!.languages?.let {
            if (state.value.selectedLanguageItem.isEmpty()) {
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectLanguageChanged(
                        it.firstOrNull()?.key.toString()
                    )
                )
            }
            languagesStatus.addAll(it)
            if (lModel != "ru" && lModel != "uz") {
                lBol = true
                // A thick divider in the background colour separates the language rows from the
                // items above them.
                item {
                    Divider(
                        thickness = 9.dp,
                        color = colorResource(id = R.color.default_background)
                    )
                }
                items(it.size) { index ->
                    LanguageItemContent(it, state, intent, dirty)(this, index)
                }
            }
        }


        // Works on a copy of the state's contacts, so adding saved phones and padding entries does
        // not change the state list until it is sent back.
        val additional = ArrayList<PhoneContact>()
        additional.addAll(state.value.additionalContacts)
        state.value.questionnaire?.let { q ->
            if (!q.phones.isNullOrEmpty() && state.value.additionalContacts.isEmpty()) {
                q.phones?.forEach { p ->
                    additional.add(
                        PhoneContact(
                            p.id ?: 0, p.body, p.note, p.name, state.value.phoneContacts.find {
                                it.key == p.note
                            }?.body ?: ""
                        )
                    )
                }

            }

            // Prefill the form once from the saved questionnaire
            if (!state.value.isUpdateQuestionnaire) {
                // When lBol is true, this uses the language whose key equals q.preferredLanguage,
                // or else the first language's key. When lBol is false, the stored app language is
                // kept.
                lModel = if (lBol) languagesStatus.find {
                    it.key == q.preferredLanguage
                }?.key ?: languagesStatus.first().key.toString() else lModel
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SelectLanguageChanged(
                        lModel
                    )
                )

                // If no status matches and familyStatus is empty, firstOrNull()?.key.toString()
                // yields the text "null".
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.MaritalStatusChanged(
                        familyStatus.find {
                            it.key == q.maritalStatus
                        }?.key ?: familyStatus.firstOrNull()?.key.toString()
                    )
                )
                var selectedActivityAreaModel = activitiesArea.find {
                    it.id == q.activityAreaId
                }?.body ?: activitiesArea.firstOrNull()?.body ?: ""
                // When activitiesArea is empty, the fallback id is 1 and the fallback title is "".
                var selectedActivityAreaModelId =
                    activitiesArea.find { it.id == q.activityAreaId }?.id
                        ?: activitiesArea.firstOrNull()?.id ?: 1
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.ActivityAreaChanged(
                        selectedActivityAreaModelId, selectedActivityAreaModel
                    )
                )
                // Sends one RefreshKeyChanged per saved phone, using the phone's string form as
                // the key.
                for ((i, items) in q.phones?.withIndex() ?: emptyList()) {
                    intent(
                        InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.RefreshKeyChanged(
                            items.toString()
                        )
                    )
                }

                // The send button is enabled only when the required number of entries in the local
                // additional list have a non-empty body. The local list already holds the contacts
                // built in this pass.
                val send = (additional.toMutableList()
                    .filter { !it.body.isNullOrEmpty() }).size ==
                    (state.value.installmentRegionsModel?.payload?.relativeContactCount ?: 3)
                // Example: with relativeContactCount null the required count is 3. Three entries
                // with a body enable the button, and two leave it disabled.
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.SendBtnStatusChanged(
                        send
                    )
                )

                // Setting this flag is what stops the prefill block from running on later
                // invocations.
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.IsUpdateQuestionnaireChanged(
                        true
                    )
                )
                }
            }
            // Pad the additional contacts with empty entries up to the required count
            val additionalSize = state.value.installmentRegionsModel?.payload?.relativeContactCount
            // Example: a count of 3, no contacts in state and one saved phone gives an additional
            // size of 1. repeat(2) then appends empty contacts with ids 0 and 1.
            if (additionalSize != null) {
                if (state.value.additionalContacts.size < additionalSize) {
                    repeat(additionalSize - additional.size) {
                        additional.add(PhoneContact(it, "", "", "", ""))
                    }
                }
                // Sent whenever the count is known, even when no padding was added.
                intent(
                    InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.AdditionalContactsChanged(
                        additional
                    )
                )
            }

            item { AdditionalContactsHintContent() }
            state.value.installmentRegionsModel?.payload?.relativeContactCount?.let { sz ->
                val contacts = state.value.additionalContacts
                // The rows are built from the state's additionalContacts, not from the local
                // additional list sent above.
                items(contacts.size) { i ->
                    AdditionalContactItemContent(
                        contacts,
                        state,
                        intent,
                        sz,
                        dirty,
                        scope,
                        modalBottomSheetState
                    )(this, i)
                }
            }
            item { FooterContent(context) }
            // BottomContent receives the caller's phones list together with state and intent.
            item {
                BottomContent(state, phones, intent)
            }
        }
}
