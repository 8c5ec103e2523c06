/*
 * Shows a full-screen column containing an app bar titled with the subway map string, then a
 * zoomable image loaded from baseUrl in the card list view model's UI state, with spacing above
 * and below. The state is collected with lifecycle awareness, so updates to baseUrl reach the
 * image while the screen is at least started.
 */
@file:JvmName("SubwayMapScreenKt")

package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.atto.ZoomableImage
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.presentation.viewmodels.impl.CardListViewModelImpl

/**
 * viewModel defaults to a Hilt instance scoped to the current navigation entry, so callers usually
 * pass only the navigator.
 */
@Composable
fun SubwayMapScreen(
    viewModel: CardListViewModelImpl = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Reading state.value during composition makes this screen recompose whenever uiState emits.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the back action is wired, and navigateUp returns to the previous destination. The
        // cancel callback does nothing because cancel text is turned off.
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(R.string.atto_subway_map),
            hasNavigation = true,
            hasEditableIcon = false,
            hasCancelText = false,
            onBackClick = { navigator.navigateUp() },
            onCancelClick = { },
        )
        Spacer(modifier = Modifier.height(16.dp))
        ZoomableImage(state.value.baseUrl)
        Spacer(modifier = Modifier.height(40.dp))
    }
}
