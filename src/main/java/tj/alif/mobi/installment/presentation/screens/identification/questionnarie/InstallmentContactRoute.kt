/*
 * Shows step 2 of the installment questionnaire, the contacts step, and turns flags in the view
 * model's UI state into navigation. Three LaunchedEffect blocks watch the requirement, the
 * add-contact flag and the back flag. Each one writes arguments into the current back stack
 * entry's savedStateHandle, then navigates, then dispatches CloseAddContact. An error flag shows
 * an alert and is followed by CloseError. The layout is a Scaffold with a progress app bar, and
 * the body is delegated to InstallmentContactContent, which sends its intents straight to the view
 * model.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.navigateWithPopUp

object InstallmentContactRoute {
    @Composable
    fun Content(
        viewModel: InstallmentQuestionViewModel,
        navController: NavController,
    ) {

        // Reading the collected value means every new UI state causes a recomposition, and the
        // checks and effects below run again against it.
        val state = viewModel.uiState.collectAsState().value

        // The cast needs the composition's context to be an Activity, because both the bottom bar
        // helper and the alert take it.
        val configuration = LocalContext.current as Activity


        // This sits in the composable body, not in an effect, so the bottom bar is hidden again on
        // every recomposition.
        Utils.setBottomBarState(configuration, false)

        // The check also runs directly in composition, so the alert is shown during any
        // recomposition in which errorState is true. An empty errorMessage falls back to the
        // generic error string.
        if (state.errorState) {
            AlifAlert.showAlert(
                context = configuration,
                message = if (state.errorMessage.isNotEmpty()) state.errorMessage else stringResource(
                    R.string.nasia_main_error
                )
            )
            viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseError)
        }


        // The effect restarts only when requirements changes, so the same requirement emitted
        // twice in a row does not navigate a second time. The values are set on this screen's
        // entry before navigating, which makes them available from the destination's previous back
        // stack entry.
        LaunchedEffect(key1 = state.requirements) {
            when (state.requirements) {
                // All three passport requirements open the same RequiredFiles screen with
                // isPassport set to true. The ID requirements below differ only in setting it to
                // false.
                Requirements.PASSPORT_PHOTO,
                Requirements.PASSPORT_ADDRESS,
                Requirements.PASSPORT_FACE -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "requirements",
                        value = state.requirementsData
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "isPassport",
                        value = true
                    )
                    navController.navigate(route = InstallmentScreens.RequiredFiles.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }
                Requirements.ID_PASSPORT_FRONT,
                Requirements.ID_PASSPORT_BACK,
                Requirements.ID_PASSPORT_FACE -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "requirements",
                        value = state.requirementsData
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "isPassport",
                        value = false
                    )
                    navController.navigate(route = InstallmentScreens.RequiredFiles.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }
                // The card requirement passes step 3 to the Cards screen.
                Requirements.CARD -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "step",
                        value = 3
                    )
                    navController.navigate(route = InstallmentScreens.Cards.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }
                // Review does not navigate here. It only asks the view model to send the data, and
                // any later navigation depends on what requirements becomes next.
                Requirements.REVIEW -> {
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.SendToReview)
                }
                Requirements.SUCCESS -> {
                    navController.navigate(route = InstallmentScreens.IdentificationSuccess.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }
                else -> {}
            }
        }

        // The effect reruns whenever the flag flips but acts only when it is true. The contact,
        // title and index are written before navigating so the add-contact screen can edit an
        // existing entry.
        LaunchedEffect(key1 = state.openAddContactStatus) {
            if (state.openAddContactStatus) {
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "editContact",
                    value = state.editedContact
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "title",
                    value = state.addContactTitle
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "index",
                    value = state.contactIndex
                )
                navController.navigate(route = InstallmentScreens.ADD_CONTACT.route)
                viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
            }
        }

        // The back flag is raised by the app bar's Back intent. It returns to QUESTION with step
        // 1, naming CONTACTS as the route to pop from.
        LaunchedEffect(key1 = state.backState) {
            if (state.backState){
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    key = "step",
                    value = 1
                )
                navController.navigateWithPopUp(
                    toRoute = InstallmentScreens.QUESTION.route,
                    fromRoute = InstallmentScreens.CONTACTS.route,
                )
                viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
            }
        }

        Surface(
            color = AlifTheme.colors.surface500,
        ) {
            // The status bar padding constant is converted to Dp and applied as top padding.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = Dp(ConstantsUtils.statusBarPadding.toFloat())),
                topBar = {
                    ProgressAppBarView(
                        title = stringResource(R.string.questionnaire),
                        subTitle = "${stringResource(R.string.nasia_step_from_to, 2, state.totalStep)}",
                        onBackClick = {
                            viewModel.onEventDispatcher(InstallmentQuestionIntent.Back)
                        },
                        currentStep = 2,
                        totalStep = state.totalStep,
                    )
                }
            ) {
                // With enabled set to false this lambda never runs, so the system back press goes
                // to default handling rather than the step 1 redirect.
                BackHandler(enabled = false) {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "step",
                        value = 1
                    )
                    navController.navigateWithPopUp(
                        toRoute = InstallmentScreens.QUESTION.route,
                        fromRoute = InstallmentScreens.CONTACTS.route,
                    )
                }
                // The Scaffold's padding is passed down so the content is not drawn under the app
                // bar.
                InstallmentContactContent(
                    paddingValues = it,
                    uiState = state,
                    eventDispatcher = viewModel::onEventDispatcher
                )
            }
        }
    }
}
