/*
 * Builds the home screen's top app bar from the home UI state. It derives a display name and
 * uppercase initials from the profile, and passes the token, badge count and avatar colour
 * straight through. It also supplies click handlers for profile, search and notifications.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.home.presentation.components.MainAppBar
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
internal fun HomeScreenContentHeader(
    uiState: State<HomeUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (HomeIntent) -> Unit
) {
    val profileIntended = uiState.value.profileData
    // take(1) gives an empty string for an empty name, and a missing profile or name falls back to
    // "", so the initials never hold null; e.g. firstName "ab" and lastName "cd" give "AC".
    val firstLetter = uiState.value.profileData?.firstName?.take(1) ?: ""
    val secondLetter = uiState.value.profileData?.lastName?.take(1) ?: ""

    // Initials shown in the avatar placeholder
    val fullName = "$firstLetter$secondLetter".uppercase()

    Box(
        modifier = Modifier
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null profile yields an empty name; an empty firstName falls back to lastName, and
        // orEmpty turns a null result into "".
        MainAppBar(
            firstname = profileIntended?.firstName?.ifEmpty { profileIntended.lastName }.orEmpty(),
            avatarUrl = profileIntended?.imageUrl.orEmpty(),
            authToken = uiState.value.authToken,
            badgeCount = uiState.value.badgeCount,
            onProfileClick = NavigateToProfileAction,
            onSearchClick = remember(navigation) {
                // Keyed on the navigator, so the same handler instance survives recompositions
                // until the navigator changes.
                NavigateToSearchAction(navigation)
            },
            onNotificationClick = remember(eventDispatcher, navigation) {
                // Rebuilt only when the dispatcher or the navigator changes.
                NavigateToNewsNotificationAction(eventDispatcher, navigation)
            },
            letter = fullName,
            avatarBackgroundColor = uiState.value.avatarBackgroundColor
        )
    }
}
