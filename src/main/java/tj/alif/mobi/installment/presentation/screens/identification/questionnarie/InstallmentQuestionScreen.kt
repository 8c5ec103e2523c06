/*
 * Renders the installment questionnaire step: a scrollable list with marital status options,
 * preferred language options and an activity area selector, above a fixed forward button. The
 * composable holds no state of its own. It reads every option list, selection and flag from the
 * given ui state. Each user action first sends an analytics event, then dispatches an intent, so
 * the caller updates the state and the screen recomposes. Pressing forward records the step on the
 * back stack, opens the contacts screen and dispatches two follow-up intents in a fixed order.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.selections.SecondarySelection
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.QuestionItem
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

/**
 * The caller owns navigation and state changes. This function only reads uiState and forwards user
 * actions through eventDispatcher.
 */
@Composable
fun InstallmentQuestionContent(
    paddingValues: PaddingValues,
    navController: NavController,
    uiState: InstallmentQuestionUiState,
    eventDispatcher: (InstallmentQuestionIntent) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .padding(paddingValues)
            .fillMaxSize(),
    ) {
        // The zero base height plus weight(1f) lets the list fill whatever space the button column
        // leaves, so the button stays pinned to the bottom however long the list grows.
        LazyColumn(modifier = Modifier.height(0.dp).weight(1f)) {
            // When the list is null, the whole section, title included, is skipped. When it is
            // empty, only the title appears.
            uiState.maritalStatus?.let {
                item { MaritalStatusTitle() }
                items(it) {
                    // The item is matched against the selected status's key. orEmpty passes a
                    // non-null key when nothing is selected yet.
                    QuestionItem(it, uiState.selectedMaritalStatus?.key.orEmpty()) {
                        // The tapped option's body is logged before the intent goes out. A null
                        // body is sent as the text "null".
                        MixPanelHelper.sendSingleEvent(
                            MixPanelEvents.MARITAL_STATUS.value,
                            it.body.toString()
                        )
                        eventDispatcher.invoke(InstallmentQuestionIntent.MartialStatus(it))
                    }
                }
            }

            uiState.languages?.let {
                // Languages show only when the list is non-null and the hasLanguageSection flag is
                // set. Either one alone renders nothing.
                if (uiState.hasLanguageSection) {
                    item { PreferredLanguageTitle() }
                    items(it) {
                        // Unlike marital status, the selected language value is passed as is, not
                        // through a key.
                        QuestionItem(it, uiState.selectedLanguage) {
                            MixPanelHelper.sendSingleEvent(
                                MixPanelEvents.PREFERRED_LANGUAGE_NASIYA.value,
                                it.body.toString()
                            )
                            eventDispatcher.invoke(InstallmentQuestionIntent.LanguagesStatus(it))
                        }
                    }
                }
            }

            // The whole activity area block is a single lazy item, so the spacers, divider and
            // selector scroll together.
            uiState.activityAreas?.let {
                item {
                    Spacer(modifier = Modifier.size(20.dp))
                    Divider(
                        color = AlifTheme.colors.surface400,
                        thickness = 8.dp
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    // The shown text comes from the current selection, and the expanded state
                    // comes from activityAreaModalStatus. The logged occupation is the selection
                    // before the picker opens.
                    SecondarySelection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = uiState.selectedActivityArea?.body.orEmpty(),
                        label = stringResource(id = R.string.nasia_select_area_work),
                        header = stringResource(id = R.string.field_of_activity),
                        expendState = uiState.activityAreaModalStatus,
                        onSelect = {
                            MixPanelHelper.sendEvent(
                                MixPanelEvents.FORM_OCCUPATION_TYPE_CLICK.value,
                                JSONObject().put("occupation", uiState.selectedActivityArea?.body.toString())
                            )
                            eventDispatcher.invoke(InstallmentQuestionIntent.OpenActivityAreaStatus)
                        }
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 20.dp)
        ) {
            // The step value is written to the current entry before navigate(). After the call,
            // the current entry would be the contacts screen. The close and open intents are
            // dispatched only after navigation has started.
            DefaultButton(
                text = stringResource(R.string.forward),
                enabled = uiState.isEnableNextButton,
                onClick = {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.FORM_PROCEED_CLICK.value, "success")
                    navController.currentBackStackEntry
                        ?.savedStateHandle?.set("step", 2)

                    navController.navigate(InstallmentScreens.CONTACTS.route)
                    eventDispatcher.invoke(InstallmentQuestionIntent.CloseAddContact)
                    eventDispatcher.invoke(InstallmentQuestionIntent.OpenContactPage)
                }
            )
        }
    }
}
