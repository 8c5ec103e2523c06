/*
 * Shows the questionnaire's question route with the same InstallmentQuestionViewModel type that
 * the card and contact destinations use.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionRoute
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionViewModel

@Composable
fun AnimatedContentScope.QuestionDestination(
    navController: NavHostController,
    it: NavBackStackEntry
) {
    val _step =
        navController.previousBackStackEntry?.savedStateHandle?.get<Int>("step")
    // Unlike those destinations, no OpenCurrentSection intent is dispatched here before Content.
    val _viewModel = hiltViewModel<InstallmentQuestionViewModel>()

    InstallmentQuestionRoute.Content(_viewModel, navController)
}
