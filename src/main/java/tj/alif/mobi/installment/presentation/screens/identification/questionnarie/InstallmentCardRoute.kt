/*
 * Shows the third and final step of the installment questionnaire and routes the user onward based
 * on what the view model asks for next. The view model's UI state drives everything. An error flag
 * triggers an alert. A change in the requirements value triggers navigation, which passes
 * arguments through the saved state handle. The rest of the state goes to InstallmentCardContent,
 * which sends user events back through onEventDispatcher.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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

object InstallmentCardRoute {

    @Composable
    fun Content(
        viewModel: InstallmentQuestionViewModel,
        navController: NavController,
    ) {
        // Each new uiState emission recomposes this function, so anything written directly in this
        // body runs again on every state change.
        val uiState by viewModel.uiState.collectAsState()
        val context = LocalContext.current as Activity
        // This call sits in the composable body rather than in an effect, so the bottom bar is
        // hidden again on every recomposition.
        Utils.setBottomBarState(activity = context, state = false)

        if (uiState.errorState) {
            // The alert opens during composition and CloseError is dispatched right after it. An
            // empty errorMessage falls back to the generic nasia_main_error string.
            AlifAlert.showAlert(
                context,
                message = uiState.errorMessage.ifEmpty {
                    stringResource(R.string.nasia_main_error)
                }
            )
            viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseError)
        }

        // The effect is keyed on requirements, so it runs only when that value changes.
        // Recompositions caused by other state fields do not repeat the navigation.
        LaunchedEffect(uiState.requirements) {
            when (uiState.requirements) {
                Requirements.PASSPORT_ADDRESS,
                Requirements.PASSPORT_FACE,
                Requirements.PASSPORT_PHOTO,
                -> {
                    // Arguments must be written before navigate, because afterwards
                    // currentBackStackEntry would be the new destination rather than this screen.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "requirements",
                        uiState.requirementsData,
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", true)
                    navController.navigateWithPopUp(
                        InstallmentScreens.RequiredFiles.route,
                        InstallmentScreens.MainScreen.route,
                    )
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }

                Requirements.ID_PASSPORT_FRONT,
                Requirements.ID_PASSPORT_BACK,
                Requirements.ID_PASSPORT_FACE,
                -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "requirements",
                        uiState.requirementsData,
                    )
                    // This branch differs from the passport branch only in isPassport being false,
                    // which is how RequiredFiles can tell the ID-document requirements apart.
                    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", false)
                    navController.navigateWithPopUp(
                        InstallmentScreens.RequiredFiles.route,
                        InstallmentScreens.MainScreen.route,
                    )
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }

                // CARD uses plain navigate without a pop-up, unlike the two document branches. It
                // passes step 3, which matches currentStep in the app bar below.
                Requirements.CARD -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set("step", 3)
                    navController.navigate(InstallmentScreens.Cards.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }

                Requirements.SUCCESS -> {
                    navController.navigate(InstallmentScreens.IdentificationSuccess.route)
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.CloseAddContact)
                }

                // REVIEW does not navigate. It only asks the view model to send the data to
                // review, and any later change of requirements will run this effect again.
                Requirements.REVIEW -> {
                    viewModel.onEventDispatcher(InstallmentQuestionIntent.SendToReview)
                }

                else -> {}
            }
        }
        Surface(color = AlifTheme.colors.surface500) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = ConstantsUtils.statusBarPadding.dp),
                topBar = {
                    ProgressAppBarView(
                        title = stringResource(R.string.questionnaire),
                        subTitle = stringResource(R.string.nasia_step_from_to, 3, 3),
                        currentStep = 3,
                        totalStep = uiState.totalStep,
                        onBackClick = { navController.navigateUp() },
                    )
                },
            ) { paddings ->
                InstallmentCardContent(
                    paddingValues = paddings,
                    navController = navController,
                    uiState = uiState,
                    eventDispatcher = viewModel::onEventDispatcher,
                )
            }
        }
    }
}
