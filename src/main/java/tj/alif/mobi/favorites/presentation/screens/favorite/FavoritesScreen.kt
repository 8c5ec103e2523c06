/*
 * Renders the favorites screen in Compose and passes most user actions to FavoritesViewModel as
 * FavoritesIntent values through eventDispatcher. The view model's state picks the body: a
 * progress bar, a list that can be reordered by dragging, or an empty placeholder. An edit dialog
 * and a full-screen loader can appear on top of that body. Navigation requests made through
 * intents come back as state.navigation; an effect hands that value to navigationDispatcher and
 * then sets it back to Default. Snackbar text is shown the same way and cleared afterwards with
 * OnResetMessage.
 */
package tj.alif.mobi.favorites.presentation.screens.favorite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.findNavController
import kotlinx.coroutines.Job
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.empty_screens.EmptyScreen
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.components.EditFavoriteForm
import tj.alif.mobi.favorites.presentation.components.FavoriteItem
import tj.alif.mobi.favorites.presentation.model.intent.FavoritesIntent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.feature.tj.favorites.R

/**
 * Takes the view model and a callback that performs navigation; the screen holds no data of its
 * own beyond drag, scroll and snackbar UI state.
 */
@Composable
fun FavoriteScreen(
    viewModel: FavoritesViewModel,
    navigationDispatcher: (AutoPaymentNavIntent) -> Unit,
) {
    // A remembered holder for a Job that lives across recompositions; this screen only creates it
    // and hands it to dragGestureHandler.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    // Moves during a drag call viewModel.onMove directly rather than eventDispatcher; the end of
    // the drag is reported separately as OnDragEnd from the gesture handler below.
    val dragDropListState = rememberDragDropListState(
        onItemMove = { fromIndex, toIndex ->
            viewModel.onMove(fromIndex, toIndex)
        }
    )

    val coroutineScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    // An empty string means there is no message to show; see the snackbar effect below.
    val snackBarMessage = viewModel.successSnackBarMessage.value
    // This is the hosting View, not an Android Context, and the back button looks up its
    // NavController through findNavController.
    val context = LocalView.current
    val state = viewModel.state.value
    // Both titles are resolved here because stringResource is composable and cannot be called
    // later inside the click lambda.
    val buttonAddFavoriteTitle = stringResource(id = R.string.home_create_fav)
    val paymentsTitle = stringResource(id = R.string.welcome_page_1_tj)

    // The key is the constant true, so Init is dispatched once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.eventDispatcher(FavoritesIntent.Init)
    }

    // showSnackbar suspends until the snackbar is dismissed or times out. Only then does
    // OnResetMessage clear the text, which lets the same text trigger the effect again later.
    LaunchedEffect(key1 = snackBarMessage) {
        if (snackBarMessage.isNotEmpty()) {
            snackBarHostState.showSnackbar(snackBarMessage)
            viewModel.eventDispatcher(FavoritesIntent.OnResetMessage)
        }
    }

    // This also runs on first composition with the initial value. Resetting to Default changes the
    // key, so a later request for the same target fires again instead of being ignored as
    // unchanged.
    LaunchedEffect(key1 = state.navigation) {
        navigationDispatcher(state.navigation)
        viewModel.eventDispatcher(FavoritesIntent.NavigateTo(AutoPaymentNavIntent.Default))
    }

    // The dialog appears only when the flag is set and editableFavoriteData is non-null; a set
    // flag without data shows nothing.
    if (state.openEditDialog) {
        state.editableFavoriteData?.let {
            EditFavoriteForm(
                showDialog = true,
                data = it,
                confirmed = { obj ->
                    obj?.let { viewModel.eventDispatcher(FavoritesIntent.OnSaveFavorite(it)) }
                },
                dismissed = {
                    viewModel.eventDispatcher(FavoritesIntent.OnDismissAlert)
                }
            )
        }
    }

    Surface {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CustomTopAppBar(
                    title = stringResource(id = R.string.contact_favorites),
                    onBackClicked = {
                        context.findNavController().navigateUp()
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) {
                    SnackbarContentLambda(snackBarData = it)
                }
            },
            backgroundColor = AlifTheme.colors.surface500,
        ) {
            // screenLoader is independent of loader, so this overlay can show on top of any of the
            // bodies chosen below.
            if (state.screenLoader == LoaderState.LOADING) {
                ShowScreenLoader()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Any LoaderState other than the three handled leaves the body blank, with only
                // the add button showing.
                when (state.loader) {
                    LoaderState.LOADING -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            AlifBasicProgressBar(modifier = Modifier
                                .height(48.dp)
                                .width(48.dp))
                        }
                    }

                    LoaderState.RENDER -> {
                        // weight(1f) gives the list the Column's remaining height, so the add
                        // button stays below it. Sharing lazyListState lets the drag logic read
                        // the scroll positions.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(top = 16.dp)
                                .dragGestureHandler(
                                    dragDropListState = dragDropListState,
                                    vertical = true,
                                    scope = coroutineScope,
                                    overscrollJob = overscrollJob,
                                    onDragEnd = {
                                        viewModel.eventDispatcher(FavoritesIntent.OnDragEnd)
                                    }
                                ),
                            state = dragDropListState.lazyListState,
                        ) {
                            itemsIndexed(state.favorites) { index, data ->
                                // Only the dragged item gets a non-zero offset
                                val displacement =
                                    dragDropListState.elementDisplacement.takeIf {
                                        // For example, while dragging item 3 with displacement
                                        // 12f, item 3 gets 12f and every other row gets null. At
                                        // 0f even the dragged row gets null.
                                        index == dragDropListState.currentIndexOfDraggedListItem && it != 0f
                                    }
                                // A plain item click goes straight to navigationDispatcher and
                                // does not pass through the view model's navigation state.
                                FavoriteItem(
                                    data = data,
                                    itemClicked = { favoriteData ->
                                        navigationDispatcher(
                                            AutoPaymentNavIntent.NavigateOnFavoriteClicked(
                                                fav = favoriteData
                                            )
                                        )
                                    },
                                    optionClicked = { id, type ->
                                        if (type == "del") {
                                            viewModel.eventDispatcher(FavoritesIntent.OnDelete(id))
                                        } else if (type == "autoPayment") {
                                            // serviceId 10 opens the deposit status checker with
                                            // isFav set. Every other value, 9 included, opens
                                            // the provider checker with that serviceId.
                                            when(data.serviceId.toInt()) {
                                                // serviceId is converted with toInt(), and that same
                                                // integer becomes the checker's id.
                                                9 -> viewModel.eventDispatcher(FavoritesIntent.NavigateTo(
                                                    AutoPaymentNavIntent.FavoriteProviderChecker(
                                                        id = data.serviceId.toInt()
                                                    )
                                                ))
                                                10 -> viewModel.eventDispatcher(FavoritesIntent.NavigateTo(
                                                    AutoPaymentNavIntent.FavoriteDepositStatusChecker(
                                                        isFav = true
                                                    )
                                                ))
                                                else -> viewModel.eventDispatcher(FavoritesIntent.NavigateTo(
                                                    AutoPaymentNavIntent.FavoriteProviderChecker(
                                                        id = data.serviceId.toInt()
                                                    )
                                                ))
                                            }
                                        } else {
                                            // Any option type that is neither "del" nor
                                            // "autoPayment" ends here as an edit request for that
                                            // id.
                                            viewModel.eventDispatcher(
                                                FavoritesIntent.OnEditFavorite(
                                                    id
                                                )
                                            )
                                        }
                                    },
                                    displacementOffset = displacement
                                )
                            }
                        }
                    }

                    LoaderState.EMPTY -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(20.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            EmptyScreen(
                                description = stringResource(id = R.string.favorites_not_found),
                                title = stringResource(id = R.string.favorites_not_found_title),
                                iconId = R.drawable.ic_star_favorites
                            )
                        }
                    }

                    else -> {}
                }

                // The button sits outside the when, so it shows in every loader state, including
                // loading and empty. Its click goes through an intent and comes back to
                // navigationDispatcher through the navigation effect, with id 0 and the title
                // resolved at composition time.
                ButtonPrimaryL(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    text = buttonAddFavoriteTitle,
                    iconId = R.drawable.ic_plus,
                    enabled = true
                ) {
                    viewModel.eventDispatcher(
                        FavoritesIntent.NavigateTo(
                            AutoPaymentNavIntent.NavigateToAddFavorite(
                                id = 0,
                                title = paymentsTitle
                            )
                        )
                    )
                }
            }
        }
    }
}
