/*
 * Builds the news notifications screen: a Scaffold with a collapsing top bar above a column
 * holding the paged notification list. NewsNotificationScreen gets a Hilt view model, collects its
 * UI state and its paged notifications, and passes them with the view model's intent dispatcher
 * through NewsNotificationContent to NotificationsList. Scroll events from the content reach the
 * top bar's scroll behavior, and how far the bar has collapsed decides its color.
 */
package tj.alif.mobi.news_notifications.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.notification.NewsData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.app_bar.CollapsingToolBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.news_notifications.presentation.components.NotificationsList
import tj.alif.mobi.news_notifications.presentation.viewmodel.NotificationViewModel
import tj.alif.mobi.news_notifications.presentation.viewmodel.intents.NotificationsIntent
import tj.alif.mobi.news_notifications.presentation.viewmodel.state.NotificationsUiState

/**
 * Applies the Scaffold's inner padding so the list starts below the top bar, and passes the State
 * object itself, so the value is read inside NotificationsList.
 */
@Composable
fun NewsNotificationContent(
    paddingValues: PaddingValues,
    uiState: State<NotificationsUiState>,
    onEventDispatcher: (NotificationsIntent) -> Unit,
    notifications: LazyPagingItems<NewsData>,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .background(AlifTheme.colors.backgroundHome),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationsList(
            uiState = uiState,
            onEventDispatcher = onEventDispatcher,
            notifications = notifications,
            navigator = navigator
        )
    }
}

@Composable
fun NewsNotificationScreen(
    viewModel: NotificationViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    tab: String = ""
) {
    // Collection pauses while the lifecycle is below STARTED, so the state stops updating when the
    // screen is not visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The paging items load further pages on demand as the list asks for them.
    val notifications = viewModel.notifications.collectAsLazyPagingItems()
    val title = stringResource(id = R.string.news_notification)
    val typeAction = ProviderActionType.ADD_FAVORITE

    // With exit-until-collapsed, the bar shrinks as the content scrolls up and grows again only
    // once the content is scrolled back to its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        rememberTopAppBarState()
    )
    // derivedStateOf makes readers recompose only when the boolean flips, not on every fraction
    // change; for example, a fraction of 0.4 gives false and 0.6 gives true.
    val isLargeToolbar by remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5 }
    }
    // Once the bar is more than half collapsed it uses the plain background color; otherwise it
    // blends with the home background.
    val appBarBackgroundColor =
        if (isLargeToolbar) AlifTheme.colors.background else AlifTheme.colors.backgroundHome

    // The nested scroll connection passes the list's scroll deltas to scrollBehavior; without it
    // the bar would never collapse.
    val modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.backgroundHome)
        .nestedScroll(scrollBehavior.nestedScrollConnection)

    Scaffold(
        modifier = modifier,
        topBar = {
            CollapsingToolBar(
                isCollapsed = isLargeToolbar,
                title = title,
                containerColor = appBarBackgroundColor,
                scrollBehavior = scrollBehavior,
                type = typeAction,
                navigator = navigator
            )
        },
        content = { paddingValues ->
            NewsNotificationContent(
                paddingValues = paddingValues,
                uiState = uiState,
                onEventDispatcher = viewModel::onEventDispatcher,
                notifications = notifications,
                navigator = navigator
            )
        }
    )
}
