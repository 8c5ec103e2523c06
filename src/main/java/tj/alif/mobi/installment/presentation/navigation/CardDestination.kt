/*
 * Shows the card section of the questionnaire. The shared question view model is first pointed at
 * the step the previous back-stack entry stored, and then the route content is drawn with it.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentCardRoute
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent

@Composable
internal fun AnimatedContentScope.CardDestination(
    navController: NavHostController,
    it: NavBackStackEntry
) {
    // If the previous entry holds no "step", the section opens at 1.
    val _step = navController.previousBackStackEntry?.savedStateHandle?.get<Int>("step") ?: 1
    val _viewModel = hiltViewModel<InstallmentQuestionViewModel>()
    // Sent on every composition, always before the route content below is drawn.
    _viewModel.onEventDispatcher(InstallmentQuestionIntent.OpenCurrentSection(_step))

    InstallmentCardRoute.Content(_viewModel, navController)
}
