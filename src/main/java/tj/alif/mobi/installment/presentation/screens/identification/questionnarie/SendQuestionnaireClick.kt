package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.runtime.State

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import kotlin.Unit

import org.json.JSONObject

import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionnairePhone
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * Returns a click handler and does not send anything itself. Analytics events fire first. Then
 * the caller's phones list is cleared and the contacts are added to it, so a second press sends
 * them once again, not twice. The whole Questionnaire is serialized with Moshi and passed on as a
 * JSONObject.
 */
internal fun SendQuestionnaireClick(
    state: State<InstallmentQuestionnaireState>,
    phones: MutableList<QuestionnairePhone>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
) = {
    MixPanelHelper.sendSingleEvent(MixPanelEvents.SEND_APPLICATION.value, "true")
    AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_PROPOSAL)
    var phoneId: Int? = null
    phones.clear()
    state.value.installmentRegionsModel?.let {
        // Contacts are added only when the payload and relativeContactCount are both present.
        // Otherwise no phones are sent.
        it.payload?.let { payload ->
            payload.relativeContactCount?.let { count ->
                // зибиратый контакты и к телефонам созданным выше добовляем их
                state.value.additionalContacts.forEach { i ->
                    MixPanelHelper.sendSingleEvent(
                        "1"+MixPanelEvents.CONTACT.value,
                        i.body.toString()
                    )
                    // Contacts with an id above count keep that id, and those at or below it are
                    // sent with a null id. For example, with count 2, id 3 is sent as 3 and id 2
                    // is sent as null.
                    if (i.id > count) {
                        phoneId = i.id
                    } else {
                        phoneId = null
                    }
                    // Contacts go in additionalContacts order.
                    phones.add(
                        QuestionnairePhone(
                            phoneId, i.body.toString(),
                            i.name.toString(), i.note
                        )
                    )
                }

            }
        }
    }

    val questionnaire =
        Questionnaire(
            state.value.maritalStatus,
            state.value.selectedActivityAreaId,
            state.value.selectedLanguageItem,
            phones
        )

    val adapter: JsonAdapter<Questionnaire> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Questionnaire::class.java)

    val json: String = adapter.toJson(questionnaire)
    val queryJson = JSONObject(json)
    intent(InstallmentQuestionnaireIntent.SendQuestionnaire(queryJson))
}
