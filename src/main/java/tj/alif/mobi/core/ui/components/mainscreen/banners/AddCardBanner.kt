/*
 * Draws a full-width, 80dp tall tappable banner with a plus icon beside a title and a description
 * line, all taken from resources and theme colours. The caller supplies only the click action,
 * which the Card runs on any tap inside the banner. The composable keeps no state of its own.
 */
package tj.alif.mobi.core.ui.components.mainscreen.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddCardMainBanner(onClick: () -> Unit) {
    // Zero elevation keeps the banner flat, so only the surface500 fill and the 12dp rounded
    // corners set it apart from the screen behind it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface500,
        onClick = onClick,
        elevation = 0.dp,
    ) {
        // Padding is 35dp on the left and right and 12dp on the top and bottom. That leaves 80 -
        // 2*12 = 56dp of height for the icon and the two text lines, which are centred vertically
        // within it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(35.dp, 12.dp)
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the two texts.
            Icon(
                painter = painterResource(id = R.drawable.ic_plus_rect),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.primary500
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(
                    text = stringResource(R.string.home_auth_link_bank_banner_title),
                    style = AlifTheme.typography.subtitle1,
                    color = AlifTheme.colors.basic500,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.home_auth_link_bank_banner_description),
                    style = AlifTheme.typography.caption,
                    color = AlifTheme.colors.basic500,
                )
            }
        }
    }
}
