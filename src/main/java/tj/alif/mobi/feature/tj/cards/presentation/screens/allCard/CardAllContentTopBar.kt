package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

/**
 * The same dispatcher feeds the navigation icon and the actions, so every top bar intent goes
 * through one callback.
 */
@Composable
private fun CardAllContentTopBar(
    navigationDispatcher: (CardAllIntent) -> Unit,
) {
    TopAppBar(
        title = { CardAllContentTitle() },
        navigationIcon = {
            CardAllContentNavigationIcon(navigationDispatcher)
        },
        actions = {
            CardAllContentActions(navigationDispatcher)
        },
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp,
    )
}
