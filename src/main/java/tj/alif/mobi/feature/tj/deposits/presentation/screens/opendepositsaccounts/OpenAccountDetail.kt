package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.app.Activity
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
    // Key true means the documents are requested once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = true) { eventDispatcher(OpenAccountIntent.LoadAccountsDocs()) }
    val context = (LocalContext.current)
    // A missing deposit base URL becomes an empty string.
    val base = PreferenceHelper.defaultPreference(context).depositBaseUrl ?: ""
    val docs = docsState.accountsDocs
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // A null item, null subtype or unknown subtype name falls through to special400.
    val backgroundColor = when (item?.application_subtype?.name) {
        "deposit" -> AlifTheme.colors.special350
        "on_demand" -> AlifTheme.colors.special250
        else -> AlifTheme.colors.special400
    }
    // Only the "account" subtype gets basic500.
    val toolbarTextColor = when (item?.application_subtype?.name) {
        "account" -> AlifTheme.colors.basic500
        else -> AlifTheme.colors.former
    }

    val systemUiController = rememberSystemUiController()
    // Requires the view's context to be an Activity itself. A wrapped context makes this cast
    // throw.
    val activity = LocalView.current.context as Activity
    val window = activity.window

    // Runs once per entry into composition, so the status bar keeps the color from the first item
    // even if the item changes later. onDispose restores the status bar when the screen leaves.
    DisposableEffect(Unit) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemUiController.setStatusBarColor(backgroundColor)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        onDispose { restoreStatusBar(window, systemUiController) }
    }

    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // These jobs run in the composition's scope and are cancelled if the screen leaves composition
    // mid-animation.
    val closeSheet = { scope.launch { modalSheetState.hideModalSheet() } }
    val openSheet = { scope.launch { modalSheetState.showModalSheet() } }

    ModalBottomSheetLayout(
        sheetContent = {
            OpenDepositModalCard(openMap = openMap, closeSheet = { closeSheet() })
        },
        modifier = Modifier,
        sheetState = modalSheetState,
        sheetBackgroundColor = Color.Transparent
    )
    {
        CollapsingToolbarScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                OpenAccountToolbar(
                    item = item,
                    navigateBack = navigateBack,
                    state = scaffoldState,
                    textColorId = toolbarTextColor
                )
            },
            body = {
                OpenAccountBody(
                    openSheet = openSheet,
                    item = item,
                    baseUrl = base,
                    docs = docs,
                    context = context
                )
            }
        )
    }
}

/**
 * The first button runs openMap only and leaves the sheet open; the second closes it.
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
