/*
 * Draws the body of a popup menu for a favorite: a rounded, lightly shadowed card holding two
 * ContextMenuItem rows, edit and delete. Each row only calls its matching callback, so closing the
 * menu and carrying out the action are left to the caller. The 48 dp top and 16 dp end padding
 * push the card below and away from the edge of whatever it is shown against.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.menu.ContextMenuItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.R

@Composable
internal fun FavoritePopupMenuContent(
    editClick: () -> Unit,
    deleteClick: () -> Unit
) {
    // Padding comes before the width in the chain, so the card itself is 250 dp wide and the
    // padding lies outside it; zero tonal elevation keeps the background colour from being tinted,
    // and the 1 dp shadow only outlines the card.
    Surface(
        modifier = Modifier
            .padding(start = 0.dp, top = 48.dp, end = 16.dp, bottom = 0.dp)
            .width(250.dp),
        shape = RoundedCornerShape(12.dp),
        color = AlifTheme.colors.background,
        tonalElevation = 0.dp,
        shadowElevation = 1.dp
    ) {
        // The column repeats the surface colour, and the 4 dp spacers at the top and bottom keep
        // the rows off the rounded corners.
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(4.dp))
            ContextMenuItem(
                title = stringResource(R.string.favorite_edit),
                titleColor = AlifTheme.colors.basic500,
                icon = R.drawable.ic_edit_green,
                iconColor = AlifTheme.colors.basic500,
                onClick = {
                    editClick()
                }
            )
            // Delete uses the error colour for both title and icon to mark it as the destructive
            // choice, unlike the neutral edit row.
            ContextMenuItem(
                title = stringResource(id = R.string.delete),
                titleColor = AlifTheme.colors.error,
                icon = R.drawable.ic_delete,
                iconColor = AlifTheme.colors.error,
                onClick = {
                    deleteClick()
                }
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}
