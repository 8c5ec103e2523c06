/*
 * Hosts a Compose navigation graph that starts on card details and can move to the VSPS or rename
 * screens. The details screen's dispatcher handles OpenVSPS and OpenRenameCard inside this graph
 * and hands every other intent to navigateToFragment. All three destinations use the same
 * CardPayload. A name found in the details entry's saved state is written into it, and the rename
 * screen takes its current name as the default.
 */
package tj.alif.mobi.feature.tj.cards.presentation.navigation

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.screens.cardrename.CardRenameScreen
import tj.alif.mobi.feature.tj.cards.presentation.screens.detail.CardDetailsRoute
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens.VSPSScreen
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardRenameViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.VSPSViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState

@Composable
fun CardDetailsNavGraph(
    detailsViewModel: CardDetailsViewModel,
    card: CardPayload,
    fromMainScreen: Boolean,
    preference: SharedPreferences,
    navigateToFragment: (CardsDetailIntent) -> Unit,
    checkGooglePayStatus: (tokenId: String, tokenState: TokenState, gate: String) -> Unit

) {
    // The controller is remembered across recompositions, so its back stack belongs to this graph
    // alone.
    val navController = rememberNavController()

    NavHost(navController, startDestination = CardDetailsDestinationRoute.Details.route) {

        composable(CardDetailsDestinationRoute.Details.route) { backStack ->

            val rename = backStack.savedStateHandle.get<String>("cardName")

            // Only a non-empty value stored under "cardName" in this entry's saved state replaces
            // the name; if it is absent, the card keeps its current name.
            if (rename.isNotNullOrEmpty()) {
                // This mutates the shared card, so the rename screen's default name below picks up
                // the new value too.
                card.cardName = rename
            }

            CardDetailsRoute.Content(
                cardPayload = card, viewModel = detailsViewModel, defaultPrefs = preference,
                fromMainScreen = fromMainScreen, navigationDispatcher = { it ->
                    when (it) {
                        is CardsDetailIntent.OpenVSPS -> {
                            // Gate and id become path segments; for example, gate G and id 7 give
                            // "vsps/G/7", which matches the pattern below, with the id read back
                            // as "token".
                            navController.navigate(
                                "${CardDetailsDestinationRoute.VSPS.route}/${card.gate}/${card.id}"
                            )
                        }

                        is CardsDetailIntent.OpenRenameCard -> {
                            navController.navigate(
                                CardDetailsDestinationRoute.CARD_RENAME_SCREEN.route,
                            )
                        }

                        else -> {
                            // Any other intent leaves this graph and goes to the caller.
                            navigateToFragment.invoke(it)
                        }
                    }
                },
                checkGooglePayStatus = checkGooglePayStatus)
        }

        composable("${CardDetailsDestinationRoute.VSPS.route}/{gate}/{token}") {
            // Created per destination through Hilt rather than passed in like the details view
            // model.
            val vspsViewModel = hiltViewModel<VSPSViewModel>()

            // A missing argument becomes an empty string instead of null.
            val gate = it.arguments?.getString("gate") ?: ""
            val token = it.arguments?.getString("token") ?: ""

            VSPSScreen(
                viewModel = vspsViewModel,
                gate = gate,
                token = token,
                navigateBack = {
                    navController.navigateUp()
                }
            )
        }

        composable(CardDetailsDestinationRoute.CARD_RENAME_SCREEN.route) {

            val cardRenameViewModel = hiltViewModel<CardRenameViewModel>()

            // The screen gets the controller so it can navigate away by itself.
            CardRenameScreen(
                cardRenameViewModel,
                defaultCardName = Pair(card.cardName ?: "", card.id),
                navController = navController
            )
        }
    }
}
