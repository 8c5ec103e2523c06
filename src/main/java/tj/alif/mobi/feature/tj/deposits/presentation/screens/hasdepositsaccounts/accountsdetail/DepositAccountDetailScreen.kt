/*
 * Renders the detail screen of one deposit or saving account as a modal bottom sheet that wraps a
 * collapsing-toolbar scaffold, whose toolbar and body come from DepositAccountDetailToolbarContent
 * and DepositAccountDetailContent. Detail state is read from DepositAccountDetailViewModel, and a
 * LoadInitialData intent is dispatched once on first composition. The screen owns several mutable
 * holders and hands them to the toolbar and body so they can change them: status bar color, the
 * pale-background flag, the chosen sheet type and the selected transaction id. The body sets a
 * sheet type and calls openSheet, then BottomSheetContent draws the amount filter or the
 * transaction detail for that type.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.HistoryBottomSheetType
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.AmountBottomSheet
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.Filters
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.HistoryDetailBottomSheet
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.DepositAccountDetailIntent

@SuppressLint("SourceLockedOrientationActivity", "CoroutineCreationDuringComposition")
@Composable
fun DepositAccountDetailScreen(
    navController: NavController,
    depositAccountDetailViewModel: DepositAccountDetailViewModel,
    viewModelHistory: HistoryViewModel = hiltViewModel(),
    depositsModel: DepositsAndSavingAccounts? = null,
    eventDispatcher: (DepositAccountDetailIntent) -> Unit,
    navigateBack: () -> Unit,
) {
    // Id of the history transaction shown by the detail sheet. It starts empty, and the holder
    // itself is passed to the body while only its current value reaches the sheet.
    val historyTransactionId = remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    // When the preference is absent, an empty string is used and passed on as the icon base URL
    // for history items.
    val depositBaseUrl =
        PreferenceHelper.defaultPreference(context).depositBaseUrl ?: ""

    // Reading the Compose state's value here subscribes this composable, so it recomposes whenever
    // the view model replaces the detail state.
    val state = depositAccountDetailViewModel.depositDetailState.value
    val depositDetailPayload = state.depositDetailPayload

    val statusBarColor: MutableState<Color> = remember { mutableStateOf(Color.Transparent) }
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
    // Starts pale. The toolbar content receives this holder, and once it is set to false the
    // background switches to the account-type color below.
    val isBackgroundColorPale = remember {
        mutableStateOf(true)
    }
    // A null depositsModel gives an empty account type, id and contract number, and these empty
    // strings go into LoadInitialData unchanged.
    val accountType = depositsModel?.account_type ?: ""
    val backgroundColor = if (isBackgroundColorPale.value) {
        AlifTheme.colors.backgroundPale
    } else {
        getColorByAccountType(accountType)
    }

    val accountId = depositsModel?.id ?: ""

    val contractNumber = depositsModel?.contract_number ?: ""
    // The key is a constant, so this runs once each time the screen enters composition. The filter
    // list is rebuilt from the context before the initial load intent is sent, so history
    // filtering starts from fresh filters.
    LaunchedEffect(true) {
        viewModelHistory.filterWithContent = Filters().getFilterList(context)
        eventDispatcher.invoke(
            DepositAccountDetailIntent.LoadInitialData(accountId, contractNumber)
        )
    }
    // collectAsState turns the tab index flow into Compose state, so the body recomposes on each
    // tab change.
    val tabIndex = depositAccountDetailViewModel.tabIndex.collectAsState()

    // Called before the layout so the window's status bar follows whatever color the toolbar
    // writes into statusBarColor.
    StatusBarColorChanger(statusBarColor)
    val coroutineScope = rememberCoroutineScope()
    val controller = LocalSoftwareKeyboardController.current
    // Every transition is accepted because the lambda always returns true; moving to Hidden also
    // hides the soft keyboard. With skipHalfExpanded, show() goes straight to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = Hidden,
        confirmValueChange = {
            if (it == Hidden) {
                controller?.hide()
            }
            true
        }, skipHalfExpanded = true
    )

    // Selects which sheet body to draw. DefaultBottomSheet falls into BottomSheetContent's else
    // branch, which closes the sheet.
    val currentBottomSheet = remember {
        mutableStateOf(HistoryBottomSheetType.DefaultBottomSheet)
    }
    // Enabled only while the sheet is visible, so the first back press closes the sheet; when it
    // is hidden, back goes to other handlers.
    BackHandler(modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    // hide() and show() are suspending animations, so both helpers launch them on the remembered
    // scope and return the resulting Job.
    val closeSheet = {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }

    val openSheet = {
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }


    // The sheet's own background is transparent with no elevation, so only the Card with its 16dp
    // rounded top corners shows.
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                shape = RoundedCornerShape(
                    topStart = 16.dp, topEnd = 16.dp
                ),
                backgroundColor = AlifTheme.colors.background,
                elevation = 0.dp
            ) {
                BottomSheetContent(
                    type = currentBottomSheet.value,
                    closeSheet = { closeSheet() },
                    model = viewModelHistory,
                    historyTransactionId = historyTransactionId.value,
                    navController = navController,
                    historyIconUrl = depositBaseUrl,
                    modalBottomSheetState = modalBottomSheetState
                )
            }
        },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {

        // ExitUntilCollapsed makes body scrolling collapse the toolbar to its minimum height
        // before the content scrolls. Both helpers return a function that is invoked with the
        // scaffold scope as its receiver through (this).
        CollapsingToolbarScaffold(modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor), state = collapsingToolbarState, scrollStrategy = ScrollStrategy.ExitUntilCollapsed, toolbar = {
            DepositAccountDetailToolbarContent(
                collapsingToolbarState,
                statusBarColor,
                accountType,
                isBackgroundColorPale,
                depositDetailPayload,
                state,
                navigateBack,
                context
            )(this)
        }, body = {
            DepositAccountDetailContent(
                state,
                depositsModel,
                depositAccountDetailViewModel,
                navController,
                viewModelHistory,
                accountId,
                depositBaseUrl,
                currentBottomSheet,
                openSheet,
                historyTransactionId,
                tabIndex,
                context
            )(this)
        })

    }


}


/**
 * Top app bar 80dp tall, where a 25dp spacer above both title and back icon leaves a 55dp bar
 * under the status bar area. While isLoading is true, a 150 by 20dp shimmer rectangle replaces the
 * title.
 */
@Composable
@Suppress("KotlinConstantConditions")
internal fun AccountDetailAppBar(title: String, isLoading: Boolean, onBackClicked: () -> Unit) {
    TopAppBar(title = {
        if (isLoading) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(25.dp))

                Box(
                    modifier = Modifier.size(
                        width = 150.dp,
                        height = 20.dp
                    ), contentAlignment = Alignment.TopStart
                ) {
                    ShimmerAnimation(
                        type = ShimmerEffectType.RECTANGLE,
                        modifier = Modifier.padding(0.dp)
                    )
                }
            }
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(25.dp))
                // Kept to one line with an ellipsis, and the 30dp end padding keeps long names
                // clear of the bar's right edge.
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = 0.dp, top = 0.dp, end = 30.dp, bottom = 0.dp
                    ),
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.subtitle1,
                )
            }
        }
    }, modifier = Modifier.height(55.dp + 25.dp), navigationIcon = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(25.dp))
            // Only forwards the click to onBackClicked; navigation is up to the caller.
            IconButton(
                onClick = { onBackClicked() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back),
                    contentDescription = stringResource(id = R.string.back_arrow),
                    tint = AlifTheme.colors.basic500
                )
            }
        }
    }, backgroundColor = AlifTheme.colors.surface500,
        elevation = AppBarDefaults.TopAppBarElevation
    )
}

/**
 * Chooses the sheet body from type. A null type or any type other than the two handled ones closes
 * the sheet instead of drawing anything.
 */
@Composable
internal fun BottomSheetContent(
    type: HistoryBottomSheetType?,
    closeSheet: () -> Unit,
    model: HistoryViewModel,
    historyTransactionId: String,
    navController: NavController,
    historyIconUrl: String,
    modalBottomSheetState: ModalBottomSheetState,
) {
    when (type) {
        HistoryBottomSheetType.AmountBottomSheet -> {
            // The first callback marks each filter in the view model's list whose orderId matches
            // the chosen one as selected and copies the new content onto it. The second callback
            // stores the amount data and reloads history from an empty list through
            // getHistoryAndResetList.
            AmountBottomSheet({
                for (filter in model.filterWithContent) {
                    if (it.orderId == filter.orderId) {
                        filter.isSelected = true
                        filter.content = it.content
                    }
                }
            }, {
                model.amountData = it
                model.getHistoryAndResetList()
            }, closeSheet)
        }

        HistoryBottomSheetType.HistoryDetailBottomSheet -> {
            // Gets the sheet state and the nav controller, so the detail sheet can close itself or
            // navigate away from within.
            HistoryDetailBottomSheet(
                historyViewModel = model,
                historyTransactionId = historyTransactionId,
                modalBottomSheetState = modalBottomSheetState,
                navController = navController,
                historyIconUrl = historyIconUrl
            )
        }

        // Nothing to show for any other type, so the sheet is dismissed
        else -> {
            closeSheet()
        }
    }
}

/**
 * Pushes the shared color to the system status bar each time its value changes. A transparent
 * color gets dark icons so they stay readable on the pale background, and any other color uses the
 * controller's default icon choice. Before each re-run and when leaving composition,
 * StatusBarDisposableEffect(...).dispose() is called.
 */
@Suppress("DEPRECATION")
@Composable
fun StatusBarColorChanger(statusBarColor: MutableState<Color>) {
    val systemUiController = rememberSystemUiController()
    // The cast requires the view's context to be an Activity itself; any other context type makes
    // it throw ClassCastException.
    val window = (LocalView.current.context as Activity).window
    DisposableEffect(statusBarColor.value) {
        // Edge-to-edge is turned on only around the color call and turned back off right after it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (statusBarColor.value == Color.Transparent) systemUiController.setStatusBarColor(
            color = statusBarColor.value, darkIcons = true
        ) else systemUiController.setStatusBarColor(
            color = statusBarColor.value
        )
        WindowCompat.setDecorFitsSystemWindows(window, true)

        onDispose {
            StatusBarDisposableEffect(window, systemUiController).dispose()
        }
    }
}

/**
 * Builds the toolbar title. A non-empty display_name is used as is; otherwise a localized saving
 * or deposit account name is chosen by account_type. For example, an empty display_name with
 * account_type "saving_account" and contract_number "123" gives the saving name followed by " №
 * 123".
 */
@Composable
internal fun accountDetailAppBarText(
    payload: DepositsAndAccountsDetailPayload?
): String = if (payload?.display_name.isNullOrEmpty()) {
    if (payload?.account_type == "saving_account") {
        stringResource(R.string.deposits_saving_account_name) + " № " + payload.contract_number
    } else {
        // Every account_type other than "saving_account", including a null payload, takes the
        // deposit-account name.
        stringResource(R.string.deposits_deposit_account_name) + " № " + payload?.contract_number
    }
} else {
    payload?.display_name + " № " + payload?.contract_number
}
