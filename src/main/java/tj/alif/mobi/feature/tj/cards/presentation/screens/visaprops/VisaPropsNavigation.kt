/*
 * Builds a navigation graph with one card-properties destination, which gets its view model from
 * Hilt and hands the card values and the view model's event handler to the screen.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import tj.alif.mobi.core.model.enums.SectionName

@Composable
fun VisaPropsNavigation(
    startDestination: String = SectionName.visaProps.name,
    cardId: String,
    cardType: String,
    cardSystem: String
) {
    val navController = rememberNavController()
    // Only the visaProps route is registered, so startDestination is expected to be that name, as
    // both the default and the fragment pass.
    NavHost(navController = navController, startDestination = startDestination) {
        composable(SectionName.visaProps.name) {
            // hiltViewModel scopes the view model to this back-stack entry, so it survives
            // recomposition.
            val viewModel: CardPropsViewModel = hiltViewModel()
            VisaPropsScreen(
                viewModel = viewModel,
                cardId = cardId,
                cardType = cardType,
                cardSystem = cardSystem,
                eventDispatcher = viewModel::eventDispatcher
            )
        }
    }
}
