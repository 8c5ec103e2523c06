/*
 * Top app bar for the all-cards screen. It shows the screen title and passes the navigation
 * dispatcher to both the navigation icon and the action slots, so taps there emit CardAllIntent
 * values.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

@Composable
internal fun CardAllContentTopBar(
    navigationDispatcher: (CardAllIntent) -> Unit,
) {
    // Zero elevation and the theme background color let the bar sit flush with the screen, with no
    // shadow.
    TopAppBar(
        title = { CardAllScreenTitle() },
        navigationIcon = {
            NavigationIconContent(navigationDispatcher)
        },
        actions = {
            TopBarActionsContent(navigationDispatcher)
        },
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp,
    )
}
