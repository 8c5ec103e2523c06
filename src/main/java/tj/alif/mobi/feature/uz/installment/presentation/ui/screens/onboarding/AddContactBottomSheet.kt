/*
 * Shows a bottom sheet for entering a contact. The public entry composable gets the view model,
 * collects its UI state with lifecycle awareness, and hands that state and the view model's intent
 * handler to a layout that holds no state of its own. The layout stacks a drag handle, three input
 * sections and an add button. The sections read the shared state and send intents back. Pressing
 * the button returns the current position and contact data to the previous screen through the
 * result navigator.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact.ContactInputSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact.OwnerInputSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact.RelationStatusSection
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.AddContactViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.AddContactViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.AddContactIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.AddContactUiState

/**
 * Takes the State holder rather than its value, so the click handler reads uiState.value when the
 * button is pressed and returns the latest input, not the value from the last recomposition.
 */
@Composable
private fun AddContactBottomSheetContent(
    uiState: State<AddContactUiState>,
    onEventDispatcher: (AddContactIntent) -> Unit,
    resultNavigator: ResultBackNavigator<AddContactBottomSheetNavArgs>,
) {
    // Caps the sheet at 95% of the available height; content taller than that scrolls inside the
    // column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .background(AlifTheme.colors.backgroundHome)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.size(12.dp))

        // Drag-handle pill: a 36 by 5 dp bar with rounded ends.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(color = AlifTheme.colors.surface300, shape = RoundedCornerShape(20.dp))
        )

        Spacer(modifier = Modifier.size(20.dp))

        ContactInputSection(uiState, onEventDispatcher)

        Spacer(modifier = Modifier.size(16.dp))

        OwnerInputSection(uiState, onEventDispatcher)

        Spacer(modifier = Modifier.size(32.dp))

        RelationStatusSection(uiState, onEventDispatcher)

        Spacer(modifier = Modifier.size(32.dp))

        Spacer(modifier = Modifier.weight(1f))

        // imePadding lifts the button above the on-screen keyboard while a field is being edited.
        DefaultButton(
            modifier = Modifier.imePadding().padding(horizontal = 16.dp, vertical = 0.dp),
            text = stringResource(id = R.string.add),
            enabled = uiState.value.isEnable,
            onClick = {
                resultNavigator.navigateBack(
                    AddContactBottomSheetNavArgs(
                        position = uiState.value.position,
                        contactData = uiState.value.contactData
                    )
                )
            }
        )

        Spacer(modifier = Modifier.size(12.dp))
    }
}

@Composable
fun AddContactScreenBottomSheet(
    model: AddContactViewModel = hiltViewModel<AddContactViewModelImpl>(),
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AddContactBottomSheetNavArgs>,
) {
    // model::onEventDispatcher is the single channel through which every section sends its
    // intents.
    AddContactBottomSheetContent(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        onEventDispatcher = model::onEventDispatcher,
        resultNavigator = resultNavigator
    )
}
