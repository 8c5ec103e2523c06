/*
 * Shows a screen for choosing which payment favorites belong to a home, and hands the chosen list
 * back to the screen that opened it. The top-level composable collects the view model's state,
 * builds the app bar and a Done button, and passes the live State plus the view model's
 * eventDispatcher down to the content composable. The content builds one lazy list whose sections
 * appear according to loading, search and emptiness flags in that state. Taps turn into intents
 * sent back to the view model or into navigation calls.
 */
package tj.alif.mobi.myhome.presentation.screens

import tj.alif.mobi.myhome.presentation.component.FavoriteLoadingItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.search.SearchBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.bottomsheet.AddFavArgs
import tj.alif.mobi.myhome.presentation.component.MyHomeFavItem
import tj.alif.mobi.myhome.presentation.component.ProviderCategoryItem
import tj.alif.mobi.myhome.presentation.destinations.ProvidersScreenDestination
import tj.alif.mobi.myhome.presentation.intent.AddToMyHomeIntent
import tj.alif.mobi.myhome.presentation.state.AddToMyHomeUiState
import tj.alif.mobi.myhome.presentation.viewmodel.AddToMyHomeViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.AddToMyHomeViewModelImpl

/**
 * Registered as a navigation destination that returns an AddFavArgs result through navigatorBack,
 * so the caller gets the selected favorites only when Done is tapped; the back arrow just
 * navigates up with no result.
 */
@Destination
@Composable
fun AddFavoriteToMyHome(
    navigator: DestinationsNavigator,
    model: AddToMyHomeViewModel = hiltViewModel<AddToMyHomeViewModelImpl>(),
    navigatorBack: ResultBackNavigator<AddFavArgs>,
) {
    // The State object itself, not its value, is passed to the content, so each uiState.value read
    // inside the lazy-list builders follows the latest emission; collection pauses while the
    // lifecycle is below started.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The Done button exists only while myHomeFavorites is non-empty, and its click copies that
    // list into a new ArrayList before sending it back.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background,
        topBar = {
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = uiState.value.home?.title ?: "",
                height = 81.dp,
                onBackClick = { navigator.navigateUp() }
            )
        },
        floatingActionButton = {
            if (uiState.value.myHomeFavorites.isNotEmpty())
                DefaultButton(
                    text = stringResource(R.string.done),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = {
                        navigatorBack.navigateBack(AddFavArgs(ArrayList(uiState.value.myHomeFavorites)))
                    }
                )
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues ->
        AddFavoriteHomeContent(
            paddingValues,
            uiState,
            navigator,
            model::eventDispatcher
        )
    }
}

@Composable
fun AddFavoriteHomeContent(
    paddingValues: PaddingValues,
    uiState: State<AddToMyHomeUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (AddToMyHomeIntent) -> Unit,
) {

    // Sections are appended in a fixed order: search bar, then (unless searching) home favorites,
    // other favorites and top payments, then categories, then a trailing spacer.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues = paddingValues)) {
        item {
            Spacer(modifier = Modifier.height(20.dp))
            SearchBar(
                searchText = uiState.value.searchText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onTextChange = {
                    eventDispatcher(AddToMyHomeIntent.Search(it))
                },
                onActionClick = {}
            )
        }
        // While isSearch is true only the search bar, the category section and the bottom spacer
        // are built.
        if (!uiState.value.isSearch) {
            // Six placeholder rows stand in while home favorites load; once loaded, an empty list
            // adds neither header nor items.
            if (uiState.value.loadingHomeFav) {
                items(6) {
                    FavoriteLoadingItem()
                }
            } else if (uiState.value.myHomeFavorites.isNotEmpty()) {
                // The header shows the selection count, for example three chosen favorites render
                // the string followed by " (3)".
                item {
                    Text(
                        text = stringResource(R.string.home_add_payment) + " (${uiState.value.myHomeFavorites.size})",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
                // Tapping an already chosen favorite dispatches RemoveFavorite, while tapping one
                // from the favorites list below dispatches AddFavorite, so the two lists act as
                // the selected and the available sets.
                items(uiState.value.myHomeFavorites) {
                    MyHomeFavItem(
                        favoriteData = it,
                        onClick = {
                            eventDispatcher(AddToMyHomeIntent.RemoveFavorite(it))
                        }

                    )
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // This check is separate from the home-favorites branch, so both loading states can
            // show together, giving twelve placeholder rows.
            if (uiState.value.loadingFavorites) {
                items(6) {
                    FavoriteLoadingItem()
                }
            } else if (uiState.value.favorites.isNotEmpty()) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                items(uiState.value.favorites) {
                    MyHomeFavItem(
                        favoriteData = it,
                        onClick = {
                            eventDispatcher(AddToMyHomeIntent.AddFavorite(it))
                        },

                        )
                }
            }
            // Top payments are shown whenever the list is non-empty, even while the other sections
            // are still loading, and the header reuses the same string resource as the
            // home-favorites header.
            if (uiState.value.topPayment.isNotEmpty()) {
                item {
                    Text(
                        text = stringResource(R.string.home_add_payment) + " (${uiState.value.topPayment.size})",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
                items(uiState.value.topPayment) {
                    MyHomeFavItem(
                        favoriteData = it,
                        onClick = {

                        }
                    )
                }
            }
        }

        // The category section is built in both search and normal mode, with six placeholders
        // while providers load.
        if (uiState.value.loadingProviders) {
            items(6) {
                FavoriteLoadingItem()
            }
        } else if (uiState.value.categories.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            items(uiState.value.categories) {
                ProviderCategoryItem(it) {
                    // Categories open their provider list; providers go straight to the add-favorite screen
                    if (it.type == "category") {
                        // An item whose type is "category" opens its provider list, passing the
                        // home's categoryId or 0 when no home is loaded.
                        navigator.navigate(
                            ProvidersScreenDestination(
                                it.id,
                                it.title,
                                uiState.value.home?.categoryId ?: 0
                            )
                        )
                    } else {
                        // Every other item type navigates by a raw route string carrying
                        // providerId and categoryId as query parameters, so this text must match
                        // the target destination's declared route.
                        navigator.navigate("add_to_favorite_screen?providerId=${it.id}&categoryId=${uiState.value.home?.categoryId}")
                    }
                }

            }

        }
        // The 90dp spacer lets the last row scroll above the centered Done button instead of
        // staying under it.
        item {
            Spacer(modifier = Modifier.height(90.dp))
        }
    }

}
