/*
 * Builds the top of the home screen inside a column. It derives a display name, initials and an
 * image URL from the profile data in uiState. It passes these to MainAppBar along with the
 * remembered click actions. It then shows either a shimmer placeholder or MainBlock. Because
 * uiState.value is read here, this composable recomposes whenever that state changes.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.MainBlockShimmer
import tj.alif.mobi.home.presentation.components.MainAppBar
import tj.alif.mobi.home.presentation.components.MainBlock
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
internal fun ColumnScope.HomeColumnContent(
    uiState: State<HomeUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit
) {
    Spacer(modifier = Modifier.size(24.dp))
    // Empty string when profileData or firstName is null or empty, otherwise the first character;
    // for example, "ali" gives "a".
    val firstChara = if (uiState.value.profileData?.firstName.isNullOrEmpty()) "" else uiState.value.profileData?.firstName?.first().toString()
    val profileData = uiState.value.profileData
    val tempLastName = profileData?.lastName
    // Same rule for the last name. With "ali" and "karimov", the initials below become "AK".
    val lastChara = if (tempLastName.isNullOrEmpty()) "" else uiState.value.profileData?.lastName?.first().toString()
    // Initials built from the first letters of first and last name
    val tempUID = (firstChara + lastChara).uppercase()
    // An empty first name is replaced by the last name
    val tempName = uiState.value.profileData?.firstName?.ifEmpty { uiState.value.profileData!!.lastName } ?: ""
    val tempProfileImage = uiState.value.profileData?.imageUrl ?: ""
    // Keyed on navigation, so MainAppBar receives the same action instance across recompositions
    // until the navigator changes.
    val tempOnSearchClick = remember(navigation) { NavigateToSearchAction(navigation) }
    // Rebuilt only when the dispatcher or the navigator changes.
    val tempOnNotificationsClick = remember(eventDispatcher, navigation) {
        NavigateToNewsNotificationAction(
            eventDispatcher,
            navigation
        )
    }
    // NavigateToProfileAction is a singleton object, so it needs no remember.
    MainAppBar(
        tempName,
        tempProfileImage,
        uiState.value.authToken,
        uiState.value.badgeCount,
        avatarBackgroundColor = uiState.value.avatarBackgroundColor,
        letter = tempUID,
        onProfileClick = NavigateToProfileAction,
        onSearchClick = tempOnSearchClick,
        onNotificationClick = tempOnNotificationsClick
    )
    Spacer(modifier = Modifier.size(12.dp))

    // While startShimmer is true, the placeholder replaces MainBlock entirely. MainBlock receives
    // the State itself rather than a snapshot of its value.
    if (uiState.value.startShimmer) {
        MainBlockShimmer()
    } else {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            MainBlock(
                navigator = navigation,
                uiState = uiState,
                eventDispatcher = eventDispatcher,
                navigationDispatcher = navigationDispatcher
            )
        }
    }
}
