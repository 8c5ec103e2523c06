/*
 * Draws a fixed-size clickable card with a tinted plus icon over a centred label; the caller
 * supplies the click action and picks the background shade through isMainScreen.
 */
package tj.alif.mobi.core.ui.components.mainscreen.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The Material Card overload that takes onClick is marked experimental, so this opt-in is required
 * to call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateFavoriteItem(
    isMainScreen: Boolean = true,
    onClick: () -> Unit = {}
) {
    val shape = RoundedCornerShape(16.dp)
    // The card size is fixed, so the label must fit in 88 dp of width once the 8 dp side padding
    // is removed.
    val modifier = Modifier.height(136.dp).width(104.dp)

    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        backgroundColor = if (isMainScreen) AlifTheme.colors.surface500 else AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two 28 dp spacers and the 24 dp icon take 80 dp, leaving 56 dp of the 136 dp
            // card for the label and the bottom spacer.
            Spacer(modifier = Modifier.height(28.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_plus_rect),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(id = R.string.create_new),
                color = AlifTheme.colors.primary500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body1
            )

            Spacer(modifier = Modifier.height(18.dp))

        }
    }
}
