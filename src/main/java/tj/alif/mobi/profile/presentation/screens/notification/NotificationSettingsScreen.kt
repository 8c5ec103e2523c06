/*
 * Draws the notification settings as a top-aligned column of switch rows built from
 * uiState.notifications, in list order. Each toggle is sent upward as a NotificationIntent through
 * eventDispatcher: push rows send ChangePushState and contact-join rows send
 * ChangeFriendPushState.
 */
package tj.alif.mobi.profile.presentation.screens.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.common.NotificationAction
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.viewmodels.intents.NotificationIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.NotificationUiState

/**
 * Keeps no state of its own: every switch position is read from data.isChecked, and a toggle is
 * only reported through eventDispatcher.
 */
@Composable
internal fun NotificationSettingsScreenContent(
   paddingValues: PaddingValues,
   uiState: NotificationUiState,
   eventDispatcher: (NotificationIntent) -> Unit,
) {
   // Padding is applied before background, so the background colour fills only the area inside
   // paddingValues.
   Column(
      modifier = Modifier
         .padding(paddingValues)
         .fillMaxSize()
         .background(AlifTheme.colors.background),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Spacer(modifier = Modifier.height(8.dp))

      uiState.notifications.forEach { data ->
         when (data.action) {

            NotificationAction.PUSH -> SwitchItem(
               modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
               imageRes = data.icon,
               textId = stringResource(id = data.textId),
               isChecked = data.isChecked,
               scope = { eventDispatcher(NotificationIntent.ChangePushState(it)) }
            )

            // A null descriptionTextId falls back to an empty description instead of a string
            // lookup.
            NotificationAction.CONTACT_JOIN ->
               SwitchItem(
                  modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                  imageRes = data.icon,
                  textId = stringResource(id = data.textId),
                  description = data.descriptionTextId?.let { stringResource(id = it) } ?: "",
                  isChecked = data.isChecked,
                  scope = { eventDispatcher(NotificationIntent.ChangeFriendPushState(it)) }
               )

            else -> {}

         }
         // This runs for every item, including the unmatched actions above, so each of those still
         // adds an 8dp gap.
         Spacer(modifier = Modifier.height(8.dp))
      }
   }
}
