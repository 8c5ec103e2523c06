/*
 * Draws the home screen's backdrop and places the scrolling home content over it. The inner Box
 * stacks MainBackground with GradientItem on top, aligned to the bottom. WrappedColumn comes after
 * it within the caller's Box, so the column is drawn over that backdrop.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.main.presentation.components.GradientItem
import tj.alif.mobi.main.presentation.components.MainBackground

@Composable
internal fun BoxScope.HomeBoxContent(
    uiState: State<HomeUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit
) {
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier.fillMaxWidth()
    ) {
        MainBackground(uiState)
        GradientItem()
    }
    // The same state and dispatchers are passed straight through. This composable only arranges
    // layers and keeps no state of its own.
    WrappedColumn {
        HomeColumnContent(
            uiState = uiState,
            navigation = navigation,
            eventDispatcher = eventDispatcher,
            navigationDispatcher = navigationDispatcher
        )
    }
}
