/*
 * Renders the installment questionnaire screen: an app bar, a contact section, an activity-area
 * section and a forward button, followed by a navigation section. UI state flows from the view
 * model as a State object that children read during composition. User actions and results from the
 * activity-area and add-contact bottom sheets go back to the view model as FormIntent values
 * through onEventDispatcher.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.AddContactScreenBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.ActivityAreaSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.ContactSection
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FormViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.FormViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FormIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

@Composable
fun FormScreen(
    model: FormViewModel = hiltViewModel<FormViewModelImpl>(),
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<ActivityAreaBottomSheetDestination, Int>,
    addContactRecipient: ResultRecipient<AddContactScreenBottomSheetDestination, AddContactBottomSheetNavArgs>,
) {
    // Lifecycle-aware collection pauses while the screen is below STARTED; the State itself is
    // passed down so children read the latest value.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Only a Value result dispatches the selected Int; a cancelled sheet leaves the state
    // unchanged.
    resultRecipient.onNavResult { result ->
        if (result != NavResult.Canceled && result is NavResult.Value) {
            model.onEventDispatcher(FormIntent.SelectedActivityArea(result.value))
        }
    }

    addContactRecipient.onNavResult {
        // Results other than Value, such as a dismissed sheet, are ignored so no empty contact is
        // added.
        when (it) {
            is NavResult.Value -> model.onEventDispatcher(FormIntent.NewContact(it.value))
            else -> Unit
        }
    }

    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        ProfileAppBarView(
            modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
            title = stringResource(id = R.string.questionnaire),
            height = 81.dp,
            onBackClick = { navigator.popBackStack() },
        )

        // The PaddingValues passed here are empty, so only the content's own 16dp horizontal
        // padding applies.
        FormScreenContent(
            PaddingValues(),
            state,
            navigator,
            model::onEventDispatcher
        )
    }

    // This call sits outside the Column, after it in FormScreen, and gets the same state,
    // navigator and dispatcher.
    FormNavigationSection(state, navigator, model::onEventDispatcher)
}

@Composable
private fun FormScreenContent(
    values: PaddingValues,
    state: State<FormUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (FormIntent) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(values)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(24.dp))

        ContactSection(state, navigator)

        Spacer(modifier = Modifier.size(32.dp))

        ActivityAreaSection(state, navigator, onEventDispatcher)

        // Because the Column fills the screen, this weighted spacer takes the leftover height and
        // pushes the button to the bottom.
        Spacer(Modifier.weight(1f, fill = true))

        // The button is enabled only when isEnable is true and btnLoading is false, so a second
        // tap during an upload sends no second UploadAndNavigate; for example, isEnable true with
        // btnLoading true gives a disabled button in its loading state.
        DefaultButton(
            text = stringResource(id = R.string.forward),
            enabled = state.value.isEnable && !state.value.btnLoading,
            hasLoading = state.value.btnLoading,
            onClick = {
                onEventDispatcher(FormIntent.UploadAndNavigate)
            }
        )

        Spacer(modifier = Modifier.size(12.dp))
    }
}
