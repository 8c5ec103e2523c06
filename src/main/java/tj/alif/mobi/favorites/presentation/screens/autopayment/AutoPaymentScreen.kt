/*
 * Renders the auto-payment list screen. Its content comes from the view model's autoPaymentsState
 * and successSnackBarMessage flows, and user actions go back as AutoPaymentsIntent values through
 * eventDispatcher. Side effects react to state changes: they open the details sheet, show and then
 * clear snackbar messages, preselect an item by id once the list loads, and forward any
 * non-Default navigation to navigationDispatcher before resetting it. The layout is a modal bottom
 * sheet wrapped around a scaffold. Its column picks a list, an empty view or a progress indicator
 * by loader state, with a create button rendered below in every case.
 */
package tj.alif.mobi.favorites.presentation.screens.autopayment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.components.AutoPaymentDetailsBottomSheet
import tj.alif.mobi.favorites.presentation.components.AutoPaymentItem
import tj.alif.mobi.favorites.presentation.components.AutoPaymentsEmpty
import tj.alif.mobi.favorites.presentation.model.intent.AutoPaymentsIntent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.feature.tj.favorites.R as FavoritesR

/**
 * An id of -1 means no item is preselected. navigationDispatcher is called both directly from some
 * clicks and indirectly when the view model sets a navigation value in state.
 */
@Composable
fun AutoPaymentScreen(
    viewModel: AutoPaymentViewModel,
    id: Int = -1,
    navigationDispatcher: (AutoPaymentNavIntent) -> Unit
) {

    // With skipHalfExpanded set to true, show() opens the sheet straight to its expanded state
    // rather than stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Reading .value takes the current snapshot on each recomposition, so every field used below
    // reflects the latest emitted state.
    val autoPaymentState = viewModel.autoPaymentsState.collectAsState().value
    // Remembered so the same host, and any snackbar it is showing, survives recompositions.
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val snackBarMessage by viewModel.successSnackBarMessage.collectAsState()
    val scope = rememberCoroutineScope()

    // A constant key makes Init fire once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true){
        viewModel.eventDispatcher(AutoPaymentsIntent.Init)
    }

    // This only opens the sheet. It reruns only when openBottomSheet changes value, so a flag that
    // stays true will not reopen the sheet after the user dismisses it.
    LaunchedEffect(key1 = autoPaymentState.openBottomSheet){
        if(autoPaymentState.openBottomSheet){
            sheetState.show()
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, so OnResetMessage is sent only
    // afterwards. Clearing the message lets the same text trigger this effect again later, because
    // the key changes from the message to empty and back.
    LaunchedEffect(key1 = snackBarMessage){
        if(snackBarMessage.isNotEmpty()){
            snackBarHostState.showSnackbar(snackBarMessage)
            viewModel.eventDispatcher(AutoPaymentsIntent.OnResetMessage)
        }
    }

    // This reruns whenever id or the list changes. For example, with id 5 and a loaded list that
    // contains an item with id 5, OpenAutoPaymentDetail is dispatched for that item; if no item
    // matches, nothing happens.
    LaunchedEffect(key1 = id, key2 = autoPaymentState.autoPayments){
        if(id != -1 && autoPaymentState.autoPayments.isNotEmpty()){
            autoPaymentState.autoPayments.firstOrNull{ it.id == id }?.let {
                viewModel.eventDispatcher(AutoPaymentsIntent.OpenAutoPaymentDetail(data = it))
            }
        }
    }

    // Navigation is stored as state, so it is consumed once here. Resetting it to Default keeps a
    // later re-keying from repeating the same navigation.
    LaunchedEffect(autoPaymentState.navigation) {
        val navigation = autoPaymentState.navigation
        if(navigation != AutoPaymentNavIntent.Default){
            navigationDispatcher(navigation)
            viewModel.eventDispatcher(AutoPaymentsIntent.NavigateTo(AutoPaymentNavIntent.Default))
        }
    }

    val view = LocalView.current

    BackHandler(false) {
        view.findNavController().navigateUp()
    }

    // The sheet always renders activeAutoPayment, which the view model sets through
    // OpenAutoPaymentDetail.
    ModalBottomSheetLayout(
        sheetContent = {
            AutoPaymentDetailsBottomSheet(
                data = autoPaymentState.activeAutoPayment,
                actionClicked = { action, autoPaymentId ->
                    when (action) {
                        "detail" -> {
                            // Rescheduling from the sheet goes through view model state and
                            // reaches navigationDispatcher only via the navigation effect above.
                            viewModel.eventDispatcher(
                                AutoPaymentsIntent.NavigateTo(
                                    AutoPaymentNavIntent.ReScheduleAutoPayment(id = autoPaymentId)
                                )
                            )
                        }

                        "history" -> {

                        }

                        "delete" -> {
                            // Deletion is handed to the view model with the id reported by the
                            // sheet.
                            viewModel.eventDispatcher(
                                AutoPaymentsIntent.DeleteAutoPayment(
                                    autoPaymentId
                                )
                            )
                        }
                    }
                }
            )
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent
    ) {
        // Surface supplies the theme's content colour and background behind the scaffold.
        Surface {
            Scaffold(
                modifier = Modifier,
                topBar = {
                    CustomTopAppBar(title = stringResource(id = FavoritesR.string.autopayments_title), onBackClicked = { view.findNavController().navigateUp() })
                },
                snackbarHost = {
                    SnackbarHost(hostState = snackBarHostState)
                },
                backgroundColor = AlifTheme.colors.surface500
            ) {
                // padding(it) applies the scaffold's insets so content is not hidden under the top
                // bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // screenLoader is checked separately from loader, so this full-screen loader
                    // can appear together with whichever branch below is rendered.
                    if (autoPaymentState.screenLoader == LoaderState.LOADING) {
                        ShowScreenLoader()
                    }

                    // listState is remembered outside the when, at a fixed call site, so the
                    // list's scroll position can survive a switch to another loader branch and
                    // back.
                    val listState = rememberLazyListState()
                    when (autoPaymentState.loader) {
                        // The list shows only in the RENDER state; any state other than RENDER,
                        // EMPTY or LOADING renders nothing here.
                        LoaderState.RENDER -> {
                            // weight(1f) lets the list take the leftover height, so the create
                            // button stays below it.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = 16.dp)
                                    .weight(1f),
                                state = listState) {
                                // The index is ignored; items are rendered in list order.
                                itemsIndexed(autoPaymentState.autoPayments) { _, item ->
                                    AutoPaymentItem(
                                        data = item,
                                        itemClicked = { data ->
                                            viewModel.eventDispatcher(AutoPaymentsIntent.OpenAutoPaymentDetail(data = data))
                                            scope.launch { sheetState.show() }
                                        },
                                        optionClicked = { uiId, type ->
                                            if(type == "del"){
                                                // Only the type "del" deletes. Any other option type
                                                // navigates to rescheduling directly through
                                                // navigationDispatcher, bypassing view model state,
                                                // unlike the same action from the sheet.
                                                viewModel.eventDispatcher(AutoPaymentsIntent.DeleteAutoPayment(uiId))
                                            }else{
                                                navigationDispatcher(
                                                    AutoPaymentNavIntent.ReScheduleAutoPayment(
                                                        id = uiId
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        // weight(1f) again fills the space above the button, and the empty view is
                        // centred within it.
                        LoaderState.EMPTY -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(20.dp)
                                    .weight(1f),
                                contentAlignment = Alignment.Center
                            ) {
                                // The info link navigates directly, without going through the view
                                // model.
                                AutoPaymentsEmpty(
                                    autoPaymentInfoClick = {
                                        navigationDispatcher(AutoPaymentNavIntent.NavigateToInfoAutoPayment())
                                    }
                                )
                            }
                        }
                        // zIndex(1f) draws the spinner above siblings in the column.
                        LoaderState.LOADING -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .zIndex(1f), contentAlignment = Alignment.Center) {
                                AlifBasicProgressBar(Modifier.height(48.dp).width(48.dp))
                            }
                        }

                        else -> {}
                    }

                    // stringResource is resolved here in composable scope because the onClick
                    // lambda below is not composable and cannot call it.
                    val title = stringResource(id = R.string.history_operation_type_payment)
                    // The button sits outside the when, so it is rendered in every loader state.
                    // It passes provider id 0 together with the payment title.
                    ButtonPrimaryL(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(id = R.string.autopayments_create),
                        onClick = {
                            navigationDispatcher(AutoPaymentNavIntent.Provider(id = 0, title = title))
                        },
                        iconId = tj.alif.mobi.core.resources.R.drawable.ic_plus
                    )
                }
            }
        }
    }

}
