/*
 * Draws a clickable card of fixed size, 184 by 120 dp, for a horizontal list: a title line, a
 * fixed subtitle from resources, and a small rounded icon at the bottom. The title falls back to a
 * resource string unless a non-empty title and a profileId above 5 are both given. Clicks go to
 * itemClick, and isEnabled decides whether the card accepts them. The background and colors come
 * from AlifTheme, with zero elevation.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NasiyaCardHorizontalListItem(
    title: String = "",
    @DrawableRes iconCard: Int,
    titleColor: Color = AlifTheme.colors.primary500,
    isEnabled: Boolean = true,
    profileId: Int,
    itemClick: () -> Unit = {}
) {
    val SHAPE = RoundedCornerShape(16.dp)

    Card(
        onClick = itemClick,
        modifier = Modifier
            .height(120.dp)
            .width(184.dp),
        enabled = isEnabled,
        shape = SHAPE,
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, title "X" with profileId 6 shows Utils.removeDiram applied to "X" and
            // the currency_uzs string. The same title with profileId 5, or an empty title with any
            // profileId, shows nasia_bor_title instead.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                color = titleColor, text = if (title.isNotEmpty() && profileId > 5){
                    Utils.removeDiram(title, stringResource(id = R.string.currency_uzs))
                } else {
                  stringResource(id = R.string.nasia_bor_title)
                }, maxLines = 1, style = AlifTheme.typography.title2Medium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                text = stringResource(id = R.string.alif_nasiya),
                style = AlifTheme.typography.body3
            )

            // fillMaxSize makes the row take the height left in the column after both texts.
            // Alignment.Bottom then places the icon at the bottom of the card's padded area.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Image(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(28.dp),
                    painter = painterResource(id = iconCard), contentDescription = null
                )
            }
        }

    }
}
