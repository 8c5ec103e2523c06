/*
 * Renders the favorite transfers screen and connects it to its view model. The route function
 * turns the view model's flows into Compose State and paged items, hands them to the content
 * function, and after its first composition asks for pinned transfers and then top transfers. The
 * content function sends every user action back as a FavoriteTransferIntent through the one
 * dispatcher. It also shows a snackbar whenever the UI state flag is raised, and a delete
 * confirmation dialog. When the add-favorite bottom sheet returns a value, it sets the snackbar
 * title first and then raises the flag.
 */
package tj.alif.mobi.transfer.presentation.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel
import tj.alif.mobi.transfer.presentation.components.FavoriteSearchSection
import tj.alif.mobi.transfer.presentation.components.FavoriteTransferAppBar
import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteTransferBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.EditFavoriteTransferScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferUIState
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferViewModel

@SuppressLint("ComposableNaming")
@Composable
@Destination
fun FavoriteTransferScreen(
    model: FavoriteTransferViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
    resultAddFavorites: ResultRecipient<AddFavoriteTransferBottomSheetDestination, Boolean>,
) {
    // The State holders are passed down without reading .value here, so a new emission is read
    // inside FavoriteTransferContent and does not make this function recompose.
    val uiState  = model.uiState.collectAsState()
    val searchState  = model.searchTextState.collectAsState()
    // The LazyPagingItems gathered here are what the list builder reads to show paged frequent
    // transfers.
    val pagingState = model.pagingState.collectAsLazyPagingItems()

    FavoriteTransferContent(
        uiState = uiState,
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultBackNavigator = resultBackNavigator,
        searchState = searchState,
        pagingState = pagingState,
        resultAddFavorites = resultAddFavorites
    )
    // Keyed on Unit, this runs once each time the screen enters composition, and it runs after the
    // content has been composed. Pinned transfers are requested before top transfers.
    LaunchedEffect(Unit) {
        model.onEventDispatcher(FavoriteTransferIntent.LoadPinnedTransfers)
        model.onEventDispatcher(FavoriteTransferIntent.LoadTopTransfers)
    }
}

@SuppressLint("AutoboxingStateCreation")
@Composable
fun FavoriteTransferContent(
    uiState: State<FavoriteTransferUIState>,
    eventDispatcher: (FavoriteTransferIntent) -> Unit,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
    searchState: State<String>,
    pagingState: LazyPagingItems<FrequentTransferData>,
    resultAddFavorites: ResultRecipient<AddFavoriteTransferBottomSheetDestination, Boolean>
) {
    // The host is remembered so that queued or visible snackbars survive recomposition, and the
    // scope is tied to this composable's lifetime.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Sets the deletion message as the default snackbar title once. The string is read through the
    // Context because stringResource is composable and cannot be called inside this coroutine.
    LaunchedEffect(Unit) {
        eventDispatcher.invoke(FavoriteTransferIntent.ChangeSnackbarTitle(
            value = context.getString(R.string.fav_deleted_successfully)
        ))
    }
    // The effect exists only while the flag is true. It is cancelled when the flag turns false and
    // starts again when the flag is set once more. The inner launch uses the remembered scope, so
    // the snackbar work is not cancelled together with this effect when the flag changes.
    if (uiState.value.showSnackbarState)
        LaunchedEffect(uiState.value.showSnackbarState) {
            coroutineScope.launch {
                FavoriteTransferSnackbarEffect(
                    snackbarHostState,
                    uiState = uiState,
                    eventDispatcher = eventDispatcher
                )
            }
        }
    // A cancelled sheet is ignored. Any returned value, whatever its Boolean payload, switches the
    // title to the added message and then raises the snackbar flag. The title is dispatched first
    // so that the snackbar started by the flag shows the new text.
    resultAddFavorites.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                eventDispatcher.invoke(
                    FavoriteTransferIntent.ChangeSnackbarTitle(
                        context.getString(R.string.my_home_fav_added)
                    )
                )
                eventDispatcher.invoke(FavoriteTransferIntent.ChangeSnackbarState(true))
            }
        }
    }
    // Zero insets stop the Scaffold from adding system bar padding. The top offset comes only from
    // statusBarPadding in the modifier below.
    val insets = WindowInsets(0, 0, 0, 0)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            FavoriteTransferAppBar(
                title = stringResource(R.string.contact_favorites),
                elevation = 0.dp,
                backgroundColor = AlifTheme.colors.background,
                hasEditableIcon = true,
                hasAdditionalIcon = true,
                onBackClick = remember(navController) { { navController.popBackStack() } },
                onEditClick = remember(navController) {
                    { navController.navigate(EditFavoriteTransferScreenDestination()) }
                },
                onAdditionalClick = remember(navController) { { navController.navigate(AddFavoriteTransferBottomSheetDestination) } }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, modifier = Modifier
                .padding(bottom = 16.dp)
                .clip(RoundedCornerShape(16.dp))) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = AlifTheme.colors.background,
        contentWindowInsets = insets,
    ) {
        // The padding that Scaffold provides keeps the column below the top bar.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            // The dialog stays composed while showDeleteDialog is true. Confirming dispatches
            // DeleteTopTransfer with no argument, so the item to delete must come from view model
            // state. Dismissing clears the flag.
            if (uiState.value.showDeleteDialog)
                ConfirmAlertDialog(
                    title = stringResource(R.string.p2p_frequent_transfer_delete_title),
                    description = stringResource(R.string.transfer_uz_delete_confirm),
                    positiveButtonText = stringResource(R.string.delete),
                    negativeButtonText = stringResource(R.string.cancel),
                    titleStyle = AlifTheme.typography.display4,
                    positiveButtonTextColor = AlifTheme.colors.error,
                    negativeButtonTextColor = AlifTheme.colors.primary500,
                    onConfirmClick = remember(eventDispatcher) {
                        { eventDispatcher.invoke(FavoriteTransferIntent.DeleteTopTransfer) }
                    },
                    onDismissClick = remember(eventDispatcher) {
                        { eventDispatcher.invoke(FavoriteTransferIntent.ChangeDeleteDialog(false)) }
                    }
                )
            FavoriteSearchSection(eventDispatcher, searchState)
            // weight(1f) gives the list the height left over under the search section, so the list
            // scrolls inside the column and does not push the column taller.
            LazyColumn(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // FavoriteTransferLazyListContent returns a builder for LazyListScope, and it is
                // called with this receiver to add its items. The literal 0 is passed as given.
                FavoriteTransferLazyListContent(uiState, pagingState, eventDispatcher, 0, resultBackNavigator)(this)
            }
        }

    }
}

/**
 * Builds a linear gradient from two color strings in the format android.graphics.Color.parseColor
 * accepts, such as "#RRGGBB" or "#AARRGGBB". An unparseable string throws
 * IllegalArgumentException. With the default offsets, the gradient runs diagonally from the
 * top-left corner to the bottom-right.
 */
private fun getColor(top: String, bottom: String): Brush {
    return Brush.linearGradient(listOf(
        Color(android.graphics.Color.parseColor(top)),
        Color(android.graphics.Color.parseColor(bottom))
    ))
}
