/*
 * Draws the main screen's top app bar inside a card, deriving every shown value from the current
 * MainUiState and turning bar clicks into intents. Profile and notification taps go to the
 * navigation dispatcher. The notification tap first sends SaveNotificationCount(0) on the event
 * dispatcher and only then navigates. Search taps do nothing.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.presentation.components.MainAppBar
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState

@Composable
internal fun AnimatedVisibilityScope.MainScreenCard(
    uiState: State<MainUiState>,
    navigationDispatcher: MainIntentDispatcher,
    eventDispatcher: MainIntentDispatcher
) {
    Card(backgroundColor = AlifTheme.colors.surface500) {
        // Builds initials from the first letter of the first name plus the first letter of the
        // last name, using an empty string for any part that is null or empty. For example, "anna"
        // and "lee" give "al", which is uppercased below to "AL".
        val sAvatarName = (uiState.value.profileData?.firstName?.let {
            if (it.isNotEmpty()) it.first().toString() else ""
        } ?: "") + (uiState.value.profileData?.lastName?.let {
            if (it.isNotEmpty()) it.first().toString() else ""
        } ?: "")
        val avatarName = sAvatarName.uppercase()
        Box(
            Modifier.padding(top = 50.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            MainAppBar(
                firstname = uiState.value.profileData?.firstName?.let {
                    // An empty first name falls back to the last name. The !! only runs inside the
                    // ?.let, where profileData is already known to be non-null. A null result from
                    // either path is shown as an empty string.
                    it.ifEmpty {
                        uiState.value.profileData!!.lastName
                    }
                }
                    ?: "",
                avatarUrl = uiState.value.profileData?.imageUrl ?: "",
                authToken = uiState.value.authToken,
                badgeCount = uiState.value.badgeCount,
                walletConfirmStatus = uiState.value.walletVerifiedStatus,
                onProfileClick = { navigationDispatcher.invoke(MainIntent.OpenProfile) },
                onSearchClick = { },
                onNotificationClick = {
                    eventDispatcher(MainIntent.SaveNotificationCount(0))
                    navigationDispatcher(MainIntent.OpenNotification)
                },
                avatarBackgroundColor = uiState.value.avatarBackgroundColor,
                letter = avatarName
            )
        }
    }
}
