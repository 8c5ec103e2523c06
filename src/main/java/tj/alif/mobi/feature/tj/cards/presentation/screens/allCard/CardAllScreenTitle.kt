/*
 * Shows the all-cards heading from the home_all_card string resource in the theme's basic500
 * colour and subtitle3 style. stringResource resolves the text for the current configuration's
 * locale.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

internal object CardAllScreenTitle {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.home_all_card),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
