/*
 * Renders the notification settings screen. The public composable collects the view model's UI
 * state and builds a scaffold whose app bar calls navigateUp. It then passes that state and the
 * view model's event dispatcher to a private content composable. The content walks the state's
 * notification list and draws a switch row for push and contact-join entries. Each toggle becomes
 * an intent sent back to the view model, and the switches show data.isChecked, so they only move
 * when a new state arrives.
 */
package tj.alif.mobi.presentation.screen.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.common.NotificationAction
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.NotificationSettingsViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.NotificationIntent
import tj.alif.mobi.presentation.state.NotificationUiState
import tj.alif.mobi.profile.R

@Composable
internal fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel,
    navigateUp: () -> Unit
) {
    // The delegate reads the latest value from the state flow, so each state the view model
    // publishes recomposes the whole screen.
    val state: NotificationUiState by viewModel.uiState.collectAsState()
    Surface(
        color = AlifTheme.colors.background
    ) {
        // The scaffold hands its inner padding to the content, which applies it so the list starts
        // below the top bar.
        Scaffold(
            topBar = {
                ProfileAppBarView(
                    modifier = Modifier
                        .padding(top = ConstantsUtils.statusBarPadding.dp),
                    title = stringResource(R.string.news_notification),
                    height = 81.dp,
                    onBackClick = navigateUp
                )
            },
            modifier = Modifier
                .fillMaxSize()
        ) { values ->
            NotificationSettingsScreenContent(
                paddingValues = values,
                state = state,
                onEventDispatcher = viewModel::onEventDispatcher
            )
        }
    }

}

@Composable
private fun NotificationSettingsScreenContent(
    paddingValues: PaddingValues,
    state: NotificationUiState,
    onEventDispatcher: (NotificationIntent) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Rows appear in list order. Entries with any other action draw no row but still get the
        // trailing spacer, so a list of three with one other action gives two rows and four
        // spacers, counting the leading one.
        state.notifications.forEach { data ->
            when (data.action) {
                NotificationAction.PUSH -> {
                    // The lambda sends only the new checked value. The switch keeps showing
                    // data.isChecked until the view model emits an updated list.
                    SwitchItem(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        icon = data.icon,
                        title = stringResource(data.textId),
                        isChecked = data.isChecked,
                        onCheckedChange = { isChecked ->
                            onEventDispatcher(NotificationIntent.ChangePushState(isChecked))
                        }
                    )
                }
                // Only this row shows a description. When descriptionTextId is null, an empty
                // string is passed instead.
                NotificationAction.CONTACT_JOIN -> {
                    SwitchItem(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        icon = data.icon,
                        title = stringResource(data.textId),
                        isChecked = data.isChecked,
                        description = data.descriptionTextId?.let { stringResource(it) } ?: "",
                        onCheckedChange = { isChecked ->
                            onEventDispatcher(NotificationIntent.ChangeFriendPushState(isChecked))
                        }
                    )
                }
                else -> {}
            }
            // This spacer is added after every entry, including skipped ones.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
