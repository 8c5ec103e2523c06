/*
 * Draws the card-details top bar, with the card name as its title on the surface500 background.
 * Its back arrow calls navigateUp directly and keeps no state.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardDetailsAppBar(cardName: String, navigateUp: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                cardName,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
        },
        navigationIcon = {
            IconButton(onClick = navigateUp) {
                // The null content description leaves this arrow without a label for accessibility
                // services.
                Icon(Icons.Filled.ArrowBack, null)
            }
        },
        backgroundColor = AlifTheme.colors.surface500
    )
}
