/*
 * Hosts a Compose navigation graph for favorites, providers, scheduled payments and status
 * screens, and turns intents from a shared view model into navigation. A LaunchedEffect collects
 * navigationViewModel.sharedFlow and, for each intent, acts on the local NavController or passes
 * the intent to the host's navigateTo callback. Every screen gets the same navigationViewModel, so
 * the intents they emit return through this one collector. The graph opens at startDest, which
 * must fill in one of the declared route patterns.
 */
package tj.alif.mobi.favorites.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun FavoritesNavigation(
    startDest: String = "favorites/false/fav/-1",
    id: Int = -1,
    show: Boolean = false,
    defaultTab: String = "",
    amount: String = "",
    fields: String = "[]",
    navigationViewModel: AutoPaymentNavigationViewModel = hiltViewModel(),
    navigateTo: (AutoPaymentNavIntent) -> Unit = {}
) {
    // The controller is remembered across recompositions, so the back stack survives them.
    val navController = rememberNavController()
    // The effect is keyed on startDest, so a new startDest cancels this collector and starts a
    // fresh one. launchIn(this) ties the collection to the effect's scope, so it ends when this
    // composable leaves composition.
    LaunchedEffect(startDest){
        navigationViewModel.sharedFlow
            .onEach { intent ->
                if (intent is AutoPaymentNavIntent.NavigateToFavoritesMain) {
                    val tab = intent.tab
                    // Replace the existing main screen entry instead of stacking a new one
                    navController.navigate(NavTarget.FavoritesMainScreen.label + "/false/$tab/-1") {
                        // Because inclusive is true, the entry with the same route is popped as
                        // well. Going to the same tab twice therefore leaves only one main screen
                        // on the stack.
                        popUpTo(NavTarget.FavoritesMainScreen.label + "/false/$tab/-1") {
                            inclusive = true
                        }
                    }
                } else if (intent is AutoPaymentNavIntent.NavigateUp && navController.previousBackStackEntry != null) {
                    // This branch pops only when an earlier entry exists. On the first screen,
                    // NavigateUp falls through to the last branch.
                    navController.popBackStack()
                } else {
                    // An intent whose navType names a route of this graph opens it here; the host takes the rest.
                    intent.graphRoute()?.let { navController.navigate(it) } ?: navigateTo(intent)
                }
            }
            .launchIn(this)
    }

    // Arguments without a navArgument declaration are passed as strings. This applies to show and
    // title.
    NavHost(navController = navController, startDestination = startDest) {
        composable(
            route = "topFavorites",
        ) {
            topFavoritesScreen(navigationViewModel)
        }

        // id must parse as an Int and isOwnMobile as a Bool; for example, addToFavorite/12/true.
        composable(
            route = "addToFavorite/{id}/{isOwnMobile}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                },
                navArgument("isOwnMobile") {
                    type = NavType.BoolType
                },

                )
        ) {
            // The screen reads the {id} path value, or the id passed to FavoritesNavigation when it has none.
            addToFavoriteScreen(
                id = id,
                navigationViewModel = navigationViewModel,
            )
        }


        composable(
            route = "addDepositToFavorite"
        ) {
            addDepositToFavoriteScreen(
                navigationViewModel = navigationViewModel,
            )
        }


        composable(
            route = "addToFavoriteProviders/{catID}/{title}",
            arguments = listOf(
                navArgument("catID") {
                    type = NavType.IntType
                },

                )
        ) {
            // The id given to the screen is the outer FavoritesNavigation parameter, not the catID
            // from the path.
            addToFavoriteProvidersScreen(
                id = id,
                navigationViewModel = navigationViewModel,
            )
        }

        // This pattern and the fav pattern below share their first two segments. The literal third
        // segment, autopayment or fav, decides which one matches.
        composable(
            route = "favorites/{show}/autopayment/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                },

                )
        ) {
            favoritesAutoPaymentScreen(
                id = id,
                navigationViewModel = navigationViewModel,
            )
        }

        // No arguments are declared, so {show} and {id} both arrive as strings here.
        composable(
            route = "favorites/{show}/fav/{id}"
        ) {
            favoritesFavScreen(
                navigationViewModel = navigationViewModel,
            )
        }




        composable(
            route = "providers/{catID}/{title}",
            arguments = listOf(
                navArgument("catID") {
                    type = NavType.IntType
                },

                )
        ) {
            Providers(
                id = id,
                navigationViewModel = navigationViewModel,
            )
        }



        composable(
            route = "providerChecker/{id}/{isFav}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                },

                navArgument("isFav") {
                    type = NavType.BoolType
                },
            )
        ) {
            providerCheckerScreen(navigationViewModel = navigationViewModel) {

            }
        }

        // amount is declared as StringType, so a value such as 100.50 reaches the screen as text,
        // unparsed.
        composable(
            route = "schedulePayment/{id}/{amount}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                },

                navArgument("amount") {
                    type = NavType.StringType
                },

                )
        ) {
            // id and amount come from the path, else from the FavoritesNavigation parameters; fields
            // from those parameters (default "[]"), else from the fields the previous screen stored.
            schedulePaymentScreen(id = id, amount = amount, navigationViewModel = navigationViewModel, startDest = startDest, fields = fields)
        }
        composable(
            route = "reSchedulePayment/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                }
                )
        ) {
            // startDest is passed to the screen along with id, as it is for schedulePayment.
            reSchedulePaymentScreen(
                id = id,
                navigationViewModel = navigationViewModel,
                startDest = startDest
            )
        }
        // The route is the label plus one Bool segment, for example label/true.
        composable(
            route = NavTarget.DepositStatusScreen.label + "/{isFav}",
            arguments = listOf(
                navArgument("isFav") {
                    type = NavType.BoolType
                },
            )
        ) {
            depositStatusScreen(
                navigationViewModel = navigationViewModel,
            )
        }
        composable(
            route = NavTarget.CreditsStatusScreen.label + "/{isFav}",
            arguments = listOf(
                navArgument("isFav") {
                    type = NavType.BoolType
                },
            )
        ) {
            creditsStatusScreen(
                navigationViewModel = navigationViewModel,
            )
        }
        // This route takes no arguments, so the label alone opens it.
        composable(route = NavTarget.NavigateToInfoAutoPayment.label) {
            infoAutoPaymentScreen(navigationViewModel = navigationViewModel)
        }
    }
}
