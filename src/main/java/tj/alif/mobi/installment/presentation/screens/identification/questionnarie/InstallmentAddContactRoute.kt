/*
 * Renders a screen for adding a contact, driven by InstallmentAddContactViewModel. Its UI state is
 * collected as Compose state, and flags in that state drive side effects: navigating up, and
 * showing or hiding one modal bottom sheet that both the relation and the read-contact flags
 * share. When the sheet is hidden by any means, close intents for both flags go back to the view
 * model so the state matches the UI. Every user action is sent through onEventDispatcher as an
 * intent.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.dialogs.AddContactBottomSheet
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentAddContactViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentAddContactIntent
import tj.alif.mobi.presentation.component.ProfileAppBarView

/**
 * Holds the screen's composable entry point so callers reach it as
 * InstallmentAddContactRoute.Content.
 */
object InstallmentAddContactRoute {

    @Composable
    fun Content(
        viewModel: InstallmentAddContactViewModel,
        title: String,
        navController: NavController,
    ) {
        // Reading value here makes Content recompose whenever the view model emits a new state.
        val uiState = viewModel.uiState.collectAsState().value
        // This call sits in the composable body, not in an effect, so the Title intent is
        // dispatched on every recomposition of Content.
        viewModel.onEventDispatcher(InstallmentAddContactIntent.Title(title))
        // One sheet state is shared by both sheet flags; skipHalfExpanded means show() goes
        // straight from Hidden to Expanded.
        val modalSheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // This scope lives as long as Content stays in composition, so a show or hide launched in
        // it keeps running after the effect's key changes again.
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        // The search text is a separate flow from uiState and is passed to the bottom sheet on its
        // own.
        val searchText by viewModel.searchTextState.collectAsState()

        // Keyed on the flag, so navigateUp runs once each time backButtonState turns
        // true, not on every recomposition.
        LaunchedEffect(uiState.backButtonState) {
            if (uiState.backButtonState) navController.navigateUp()
        }

        // The keyboard is hidden before the sheet animates, so it does not overlap the sheet.
        LaunchedEffect(uiState.relationBottomSheetState) {
            coroutineScope.launch {
                keyboardController?.hide()
                if (uiState.relationBottomSheetState) {
                    modalSheetState.show()
                } else {
                    modalSheetState.hide()
                }
            }
        }

        // Both effects drive the same sheet, so the flag that changed most recently decides
        // whether it shows. On first composition both flags run this code and call hide on an
        // already hidden sheet.
        LaunchedEffect(uiState.readContactBottomSheetState) {
            coroutineScope.launch {
                keyboardController?.hide()
                if (uiState.readContactBottomSheetState) {
                    modalSheetState.show()
                } else {
                    modalSheetState.hide()
                }
            }
        }

        // Reset both bottom sheet flags once the sheet gets hidden
        LaunchedEffect(modalSheetState) {
            // snapshotFlow emits the current value first, so both close intents are also sent once
            // at launch while the sheet starts hidden.
            snapshotFlow { modalSheetState.isVisible }.collect { isVisible ->
                if (!isVisible) {
                    viewModel.onEventDispatcher(InstallmentAddContactIntent.CloseRelationBottomSheet)
                    viewModel.onEventDispatcher(InstallmentAddContactIntent.CloseContactBottomSheet)
                }
            }
        }

        // Tapping anywhere on the Surface outside a consuming child hides the keyboard.
        AlifTheme {
            Surface(
                modifier = Modifier.clickable { keyboardController?.hide() },
                color = AlifTheme.colors.background
            ) {
                // The app bar's back click only sends Back; navigation happens later, in the
                // effect keyed on backButtonState.
                AddContactBottomSheet(
                    modalBottomSheetState = modalSheetState,
                    uiState = uiState,
                    searchText = searchText,
                    content = {
                        Scaffold(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = ConstantsUtils.statusBarPadding.dp),
                            topBar = {
                                ProfileAppBarView(
                                    title = uiState.title,
                                    onBackClick = {
                                        viewModel.onEventDispatcher(InstallmentAddContactIntent.Back)
                                    },
                                )
                            },
                            content = { padding ->
                                InstallmentAddContactContent(
                                    paddingValues = padding,
                                    uiState = uiState,
                                    eventDispatcher = viewModel::onEventDispatcher
                                )
                            }
                        )
                    },
                    eventDispatcher = viewModel::onEventDispatcher
                )
            }
        }
    }
}
