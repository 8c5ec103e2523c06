/*
 * Renders the first step of the installment questionnaire and turns flags in the view model's UI
 * state into one-off UI actions: showing or hiding the profession sheet, opening the contacts
 * screen, and showing an error alert. Each one-off action is followed by an intent that clears its
 * flag, so the same action does not fire again on the next recomposition. User input from the
 * sheet and the form goes back through the view model's onEventDispatcher, and the new state flows
 * back in through uiState. Back presses from the app bar and from the system both dispatch Back
 * after leaving the screen.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.dialogs.ProfessionBottomSheet
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.utils.Utils

object InstallmentQuestionRoute {

    @Composable
    fun Content(
        viewModel: InstallmentQuestionViewModel,
        navController: NavController,
    ) {
        // Reading the collected state here makes the whole Content recompose whenever the view
        // model emits a new UI state.
        val state = viewModel.uiState.collectAsState().value
        // Because skipHalfExpanded is true, the sheet is only ever hidden or fully expanded.
        val modalSheetState =
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Runs on every recomposition and assumes the composition's context is an Activity, so the
        // cast fails if it is hosted any other way.
        Utils.setBottomBarState(context as Activity, false)

        // The effect restarts each time the flag flips, and show() and hide() are suspending, so
        // the sheet animates to match the flag.
        LaunchedEffect(state.activityAreaModalStatus) {
            scope.launch {
                if (state.activityAreaModalStatus) {
                    modalSheetState.show()
                } else {
                    modalSheetState.hide()
                }
            }
        }

        if (state.openContactsStatus) {
            // Puts step 2 into the current back stack entry before navigating, so the value is
            // stored on the entry that sits under the contacts screen.
            navController.currentBackStackEntry?.savedStateHandle?.set("step", 2)
            navController.navigate(InstallmentScreens.CONTACTS.route)
            // While openContactsStatus stays true, every recomposition would navigate again, so
            // this intent is dispatched right after the navigation.
            viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
        }

        // The sheet state is remembered, so this collector starts once. snapshotFlow emits the
        // current visibility first, so CloseActivityAreaStatus is also sent when the sheet starts
        // hidden. After that it keeps the state flag false whenever the user dismisses the sheet
        // by swiping or tapping outside it.
        LaunchedEffect(modalSheetState) {
            snapshotFlow { modalSheetState.isVisible }.collect { isVisible ->
                if (!isVisible) {
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseActivityAreaStatus)
                }
            }
        }

        // The alert is triggered straight from composition. An empty errorMessage falls back to
        // the generic error string.
        if (state.errorState) {
            AlifAlert.showAlert(
                context = context,
                message = state.errorMessage.ifEmpty {
                    stringResource(R.string.nasia_main_error)
                },
            )
            // This clears the error flag so the alert is not shown again on the next
            // recomposition.
            viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseError)
        }

        ProfessionBottomSheet(
            modalBottomSheetState = modalSheetState,
            uiState = state,
            content = {
                Surface(color = AlifTheme.colors.surface500) {
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = ConstantsUtils.statusBarPadding.dp),
                        topBar = {
                            ProgressAppBarView(
                                title = stringResource(R.string.questionnaire),
                                subTitle = stringResource(R.string.nasia_step_from_to, 1, state.totalStep),
                                currentStep = 1,
                                totalStep = state.totalStep,
                            ) {
                                // The app bar arrow navigates up, while the system back handler
                                // below pops the back stack. Both then dispatch Back.
                                navController.navigateUp()
                                viewModel.onEventDispatcher(InstallmentQuestionIntent.Back)
                            }
                        },
                        content = {
                            BackHandler(enabled = true) {
                                // When the sheet is open, the first back press only closes it, and
                                // the screen stays.
                                if (modalSheetState.isVisible) {
                                    scope.launch {
                                        modalSheetState.hide()
                                    }
                                } else {
                                    navController.popBackStack()
                                    viewModel.onEventDispatcher(InstallmentQuestionIntent.Back)
                                }
                            }
                            InstallmentQuestionContent(
                                paddingValues = it,
                                navController = navController,
                                uiState = state,
                                eventDispatcher = viewModel::onEventDispatcher
                            )
                        }
                    )
                }
            },
            eventDispatcher = viewModel::onEventDispatcher
        )
    }
}
