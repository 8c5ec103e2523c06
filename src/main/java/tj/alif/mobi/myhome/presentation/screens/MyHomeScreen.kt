/*
 * Builds the "my home" screen, where the user sees a list of saved favorite payments and can
 * refresh, rename or delete the home and edit, add or delete favorites. MyHomeScreen collects the
 * view model's MyHomeUiState, draws a collapsing top bar, a pull-to-refresh list from
 * MyHomeContent, a pay-all button, a popup menu and confirm dialogs, and turns user actions into
 * MyHomeIntent values sent through the view model's eventDispatcher. Results from the rename, edit
 * and add bottom sheets come back through ResultRecipient handlers and are also sent as intents.
 * One-shot UI work such as snackbars, the edit sheet and leaving after deletion runs in
 * LaunchedEffect blocks keyed on state fields, and each one sends CloseIntent once it has acted.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.popup.PopUpMenuItem
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.ConfirmDialog
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.components.popup.PrimaryPopUpMenu
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.actions.SnackBarType
import tj.alif.mobi.myhome.presentation.bottomsheet.AddFavArgs
import tj.alif.mobi.myhome.presentation.bottomsheet.ResultEditFavoriteArg
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.RenameHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.MyHomeViewModelImpl

/** Main content */
@Composable
fun MyHomeContent(paddingValues: PaddingValues, uiState: State<MyHomeUiState>, navigator: DestinationsNavigator, eventDispatcher: (MyHomeIntent) -> Unit) {
    // The list is offset only by the scaffold's top padding, so the bottom padding that makes room
    // for the pay-all button is not applied here.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = paddingValues.calculateTopPadding()
            )
    ) {
        // Branches are checked in order, so while loading is true the list shows ten fixed rows
        // even if favorites already holds data.
        if (uiState.value.loadingFavorites) {
            /** Favorites loading List */
            items(10, itemContent = `ComposableSingletons$MyHomeScreenKt`.lambda_3)
        } else if (uiState.value.favorites.isEmpty()) {
            item {
                // EmptyStateItem returns a function that is then invoked with this item's scope;
                // AddPaymentItem and FavoriteItemContent are called the same way.
                EmptyStateItem(uiState, navigator)(this)
            }
        } else if (uiState.value.favorites.isNotEmpty()) {
            item {
                AddPaymentItem(uiState, navigator)(this)
            }

            // The list is read once, so the item count and the list indexed in FavoriteItemContent
            // come from the same snapshot.
            val favorites = uiState.value.favorites

            items(favorites.size) { index ->
                FavoriteItemContent(favorites, uiState, eventDispatcher, navigator)(this, index)
            }
        }

        // Appended after every branch, so this item is always the last row.
        item(content = `ComposableSingletons$MyHomeScreenKt`.lambda_4)
    }
}

@Composable
fun MyHomeScreen(
    navigator: DestinationsNavigator,
    myHomeId: Int =0,
    viewModel: MyHomeViewModel = hiltViewModel<MyHomeViewModelImpl>(),
    renameBottomSheetResult : ResultRecipient<RenameHomeBottomSheetDestination, String>,
    updateFavoriteBackHandler : ResultRecipient<EditFavoriteBottomSheetDestination, ResultEditFavoriteArg>,
    addFavResult : ResultRecipient<AddFavoriteToMyHomeDestination, AddFavArgs>
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val topAppBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // Collection pauses while the lifecycle is below STARTED, so the screen stops reacting to
    // state changes while it is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val isCollapsedState = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame; for example, a collapsedFraction of 0.3 gives false and no shadow, and 0.7 gives
        // true and a 1dp shadow.
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5f }
    }

    val myHomePopUp = remember {
        mutableStateOf(false)
    }

    // Remembered so that queued snackbars survive recomposition; the snackbar effect below uses
    // this same host.
    val snackbarHostState =  remember { SnackbarHostState() }

    // Captured here because the snackbar effect runs in a coroutine, where stringResource cannot
    // be called, so it uses context.getString instead.
    val context = LocalContext.current

    // The spinner is driven by loadingFavorites, and a pull sends UpdateBalance; the view model
    // has to raise and clear that flag for the indicator to appear and go away.
    val state = rememberPullRefreshState(
        uiState.value.loadingFavorites,
        {
            viewModel.eventDispatcher(MyHomeIntent.UpdateBalance)
        }
    )

    val theme = AlifTheme

    // pullRefresh sits on the outer Box so the indicator, which is declared after the Scaffold,
    // draws on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(state)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.colors.background)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .pointerInput(Unit) {
                    // A tap anywhere on the screen hides the keyboard; the controller can be null,
                    // so the call is skipped when there is none.
                    detectTapGestures(onTap = { keyboardController?.hide() })
                },
            topBar = {
                Surface(
                    color = theme.colors.primary400,
                    shadowElevation = if (isCollapsedState.value) 1.dp else 0.dp
                ) {
                    // The top bar gets the same myHomePopUp flag that the popup block below reads,
                    // so both work from one shared flag.
                    MyHomeTopBarContent(scrollBehavior = scrollBehavior, isCollapsedApp = isCollapsedState, uiState = uiState, navigator = navigator, myHomePopUp = myHomePopUp)
                }
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            floatingActionButton = {
                if (uiState.value.favorites.isNotEmpty()) {
                    // navigateToPayAll is called during composition and its return value becomes
                    // the click handler; the button exists only while there are favorites.
                    DefaultButton(text = stringResource(R.string.my_home_pay_all), modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(), onClick = navigateToPayAll(navigator= navigator, uiState ))
                }
            }, floatingActionButtonPosition = FabPosition.Center, backgroundColor = theme.colors.background) { paddingValues ->
            MyHomeContent(paddingValues, uiState, navigator) { viewModel.eventDispatcher(it) }
        }

        PullRefreshIndicator(
            refreshing = uiState.value.loadingFavorites,
            state,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = theme.colors.former,
        )
    }

    if (myHomePopUp.value) {
        Spacer(modifier = Modifier.height(40.dp))
        // Anchored to the top end of the window and shifted by the IntOffset in pixels; a back
        // press or a tap outside clears the flag, which removes the popup.
        Popup(
            alignment = Alignment.TopEnd,
            offset = IntOffset(-40, 80),
            onDismissRequest = {
                myHomePopUp.value = false
            },
            properties = PopupProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // A selected item goes to MyHomeScreenPopUpHandler, which gets the popup flag, view
            // model, navigator and state so it can act and close the menu.
            PrimaryPopUpMenu(
                menuItems = generateItemsPopupMenu(),
                onItemSelectClick = MyHomeScreenPopUpHandler(
                    myHomePopUp=myHomePopUp,
                    viewModel=viewModel,
                    navigator=navigator,
                    uiState=uiState,
                )
            )
        }
    }

    // At most one of these branches shows per composition, in this priority: rename loading, home
    // delete, favorite delete, delete success. If both delete flags are true, only the home-delete
    // dialog appears.
    if (uiState.value.renameLoading) {
        LoadingDialog()
    } else if (uiState.value.showDeleteDialog) {
        // On confirm, CloseIntent is sent before DeleteMyHome; on dismiss, only CloseIntent is
        // sent.
        ConfirmDialog(
            title = stringResource(R.string.my_home_delete),
            description = stringResource(R.string.my_home_all_payments_deleted),
            confirmBtnText = stringResource(R.string.delete),
            cancelBtnText = stringResource(R.string.cancel),
            confirmBtnColor = theme.colors.error,
            cancelBtnColor = theme.colors.primary500,
            onConfirmClick = {
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
                viewModel.eventDispatcher(MyHomeIntent.DeleteMyHome)
            }, onDismissRequest = {
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            })
    } else if (uiState.value.showFavoriteDeleteDialog) {
        ConfirmDialog(
            title = stringResource(R.string.favorite_delete_text),
            description = stringResource(R.string.action_completely_delete_saved_template),
            confirmBtnText = stringResource(R.string.delete),
            cancelBtnText = stringResource(R.string.cancel),
            confirmBtnColor = theme.colors.error,
            cancelBtnColor = theme.colors.primary500,
            onConfirmClick = {
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
                viewModel.eventDispatcher(MyHomeIntent.DeleteFavorite)
            }, onDismissRequest = {
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            })
    }   else if (uiState.value.isDeleteSuccess) {
        // Keyed on Unit, this runs once for as long as this branch stays composed. It pops back to
        // "home_screen" and keeps it, then navigateUp leaves that route as well.
        LaunchedEffect(Unit) {
            navigator.apply {
                popBackStack(route = "home_screen", inclusive = false, saveState = false)
                navigateUp()
            }
        }
    }

    // Only NavResult.Value results reach the view model; a canceled sheet sends nothing.
    renameBottomSheetResult.onNavResult { result ->
        if (result != NavResult.Canceled) {
            if (result is NavResult.Value) {
                viewModel.eventDispatcher(MyHomeIntent.RenameHome(result.value))
            }
        }
    }

    updateFavoriteBackHandler.onNavResult { result ->
        if (result != NavResult.Canceled) {
            if (result is NavResult.Value) {
                // The amount returned by the edit sheet goes through toTiny() and is sent as a
                // string, together with the account.
                viewModel.eventDispatcher(MyHomeIntent.UpdateFavorite(account = result.value.account, amount = result.value.amount.toTiny().toString()))
            }
        }
    }

    addFavResult.onNavResult {
        if (it != NavResult.Canceled) {
            if (it is NavResult.Value) {
                // A favorite picked in the add sheet is sent as UploadFavorites with the item it
                // carries.
                viewModel.eventDispatcher(MyHomeIntent.UploadFavorites(item = it.value.item))
            }
        }
    }

    // Restarts whenever snackBarType changes. showSnackbar suspends until the Short snackbar is
    // dismissed, so CloseIntent follows it. If the type changes mid-display, the coroutine is
    // cancelled and that branch's CloseIntent is skipped; any other type shows nothing.
    LaunchedEffect(uiState.value.snackBarType) {
        when (uiState.value.snackBarType) {
            SnackBarType.DELETE -> {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.favorite_deleted_successfully),
                    duration = SnackbarDuration.Short
                )
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            }
            SnackBarType.EDIT -> {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.favorite_edited_successfully),
                    duration = SnackbarDuration.Short
                )
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            }
            SnackBarType.EDIT_HOME -> {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.myhome_renamed_successfully),
                    duration = SnackbarDuration.Short
                )
                viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            }
            else -> {

            }
        }
    }

    // Navigates to the edit sheet only when a favorite is selected and the open flag is set.
    // CloseIntent is sent first; the sheet's result comes back through updateFavoriteBackHandler.
    LaunchedEffect(uiState.value.selectedFavorite, uiState.value.openUpdateBottomSheet) {
        if (uiState.value.selectedFavorite != null && uiState.value.openUpdateBottomSheet) {
            viewModel.eventDispatcher(MyHomeIntent.CloseIntent)
            navigator.navigate(EditFavoriteBottomSheetDestination (
                ResultEditFavoriteArg (
                    account = uiState.value.selectedFavorite?.payeeAccount ?: "",
                    amount = uiState.value.selectedFavorite?.amount.toString()
                )
            ))
        }
    }
}

/**
 * Builds the popup's two entries in a fixed order: rename first, then delete tinted in the theme's
 * error color. It is composable because it reads string resources and the theme.
 */
@Composable
private fun generateItemsPopupMenu(): List<PopUpMenuItem> {
    val theme = AlifTheme
    val list = mutableListOf<PopUpMenuItem>()
    list.add(PopUpMenuItem(
        title = stringResource(R.string.my_home_rename),
        icon = R.drawable.ic_edit_green,
        action = PopUpAction.Rename,
        iconTintColor = theme.colors.basic500,
        titleColor = theme.colors.basic500))
    list.add(PopUpMenuItem(
        title = stringResource(R.string.my_home_delete),
        icon = R.drawable.ic_delete,
        action = PopUpAction.Delete,
        iconTintColor = theme.colors.error,
        titleColor = theme.colors.error))
    return list
}
