/*
 * Shows the detail screen for one account or deposit condition inside a collapsing-toolbar
 * scaffold, with a modal bottom sheet layered over everything. On entering composition it
 * dispatches a documents load, and the resulting state's documents flow with the deposit base URL
 * from preferences into the body list. The toolbar and backdrop colors are picked from the item's
 * subtype name. The status bar color is set while the screen is shown and is handed to a
 * disposable when it leaves. The body's button opens the sheet, whose card offers the map or
 * closes the sheet again.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.OpenAccountCardContent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.OpenAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.OpenAccountState

@Composable
fun OpenAccountDetailScreen(
    eventDispatcher: (OpenAccountIntent) -> Unit,
    docsState: OpenAccountState,
    item: ConditionsItem?,
    navigateBack: () -> Unit,
    openMap: () -> Unit,
) {
    // The constant key makes the load run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) { eventDispatcher(OpenAccountIntent.LoadAccountsDocs()) }
    val context = (LocalContext.current)
    // A missing preference falls back to an empty string, so the body always receives a non-null
    // String.
    val base = PreferenceHelper.defaultPreference(context).depositBaseUrl ?: ""
    val docs = docsState.accountsDocs
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // For example, "deposit" gives special350 and "on_demand" gives special250; "account", any
    // other name and a null item all give special400.
    val backgroundColor = when (item?.application_subtype?.name) {
        "deposit" -> AlifTheme.colors.special350
        "on_demand" -> AlifTheme.colors.special250
        else -> AlifTheme.colors.special400
    }
    // Only "account" switches the text color, so an "account" item pairs the special400 background
    // with basic500 text.
    val toolbarTextColor = when (item?.application_subtype?.name) {
        "account" -> AlifTheme.colors.basic500
        else -> AlifTheme.colors.former
    }

    val systemUiController = rememberSystemUiController()
    // The view's context must itself be an Activity, or this cast throws.
    val activity = LocalView.current.context as Activity
    val window = activity.window

    // With a Unit key the effect does not restart, so the status bar keeps the color computed at
    // first composition even if the item changes later. Afterwards the window is left fitting
    // system windows.
    DisposableEffect(Unit) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemUiController.setStatusBarColor(backgroundColor)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // On leaving composition, the window and controller are passed to
        // OpenAccountDetailDisposable.
        onDispose { OpenAccountDetailDisposable(window, systemUiController).dispose() }
    }

    // With half-expansion skipped, the sheet moves only between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // Sheet state changes are suspending, so both actions launch in the composition scope. Each
    // returns its Job, which is why the body takes openSheet as () -> Job.
    val closeSheet = { scope.launch { CloseSheetEffect(modalSheetState)() } }
    val openSheet = { scope.launch { OpenSheetEffect(modalSheetState)() } }

    // The sheet background is transparent, so only what the card itself draws is visible.
    ModalBottomSheetLayout(
        sheetContent = {
            OpenDepositModalCard(openMap = openMap, closeSheet = { closeSheet() })
        },
        modifier = Modifier,
        sheetState = modalSheetState,
        sheetBackgroundColor = Color.Transparent
    )
    {
        // ExitUntilCollapsed shrinks the toolbar to its collapsed height before the body scrolls
        // any further.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                with(OpenAccountDetailToolbarContent(item, navigateBack, 0, scaffoldState, toolbarTextColor)) { Content() }
            },
            body = {
                OpenAccountBody(openSheet = openSheet, item = item, baseUrl = base, docs = docs, context = context)
            }
        )
    }
}

/**
 * The first button runs openMap, and the second closes the sheet through the caller's closeSheet.
 */
@Composable
fun OpenDepositModalCard(
    openMap: () -> Unit,
    closeSheet: () -> Unit
) {
    OpenAccountCardContent(
        icon = R.drawable.ic_alif_modal_card_deposits,
        title = stringResource(id = R.string.deposits_open_modal_title),
        description = stringResource(id = R.string.deposits_open_modal_description),
        firstButton = Pair(
            openMap,
            stringResource(id = R.string.deposits_open_modal_show_map)
        ),
        secondButton = Pair(
            closeSheet,
            stringResource(id = R.string.got_it)
        ))
}

/** The screen's body: the conditions and documents list, and the open-account button over it. */
@Composable
private fun CollapsingToolbarScaffoldScope.OpenAccountBody(
    openSheet: () -> Job,
    item: ConditionsItem?,
    baseUrl: String,
    docs: AccountsDocumentsPayload?,
    context: Context,
) {
    // The rounded top corners over the scaffold's subtype-colored background let that color show
    // around the corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlifTheme.colors.background, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The item, base URL, documents and context are handed to
            // OpenAccountDetailColumnContent, together with this Column's scope, to build the list
            // items.
            LazyColumn(content = OpenAccountDetailColumnContent(item, baseUrl, this, docs, context))
        }
    }
    // The button sits outside the Box and is aligned through the scaffold scope, so it is drawn
    // over the bottom of the list. Its click is wrapped by OpenAccountDetailSheetOpener around
    // openSheet.
    DefaultButton(
        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
        text = stringResource(id = R.string.deposits_open_account_button),
        onClick = OpenAccountDetailSheetOpener(openSheet),
    )
}
