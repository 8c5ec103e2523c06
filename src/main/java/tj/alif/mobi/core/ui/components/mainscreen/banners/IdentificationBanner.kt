/*
 * Draws a full-width, 80dp tall tappable warning banner on the theme's caution colour, with an
 * identification icon beside a title and a description. Its layout follows the add-card banner in
 * the same package. It differs in the background, the icon tint, a smaller title font, and text
 * that wraps rather than being cut off. A tap anywhere on the card calls the caller's onClick, and
 * no state is kept here.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in covers the experimental clickable Card overload used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IdentificationMainBanner(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.caution,
        onClick = onClick,
        elevation = 0.dp,
    ) {
        // The 12dp vertical padding leaves 56dp of the 80dp card height for content, which is
        // centred vertically.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(35.dp, 12.dp)
        ) {
            // The icon uses the same basic500 tint as both texts so all content matches on the
            // caution background.
            Icon(
                painter = painterResource(id = R.drawable.ic_identification_warn),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.basic500,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                // The title keeps subtitle1's other attributes but drops its size to 12sp through
                // copy. With softWrap on and overflow Visible, a long title breaks onto extra
                // lines. Any lines past the 56dp content height are drawn outside the text bounds
                // instead of ending in an ellipsis.
                Text(
                    text = stringResource(R.string.home_identification_banner_title),
                    style = AlifTheme.typography.subtitle1.copy(fontSize = 12.sp),
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Visible,
                    softWrap = true,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.home_identification_banner_description),
                    style = AlifTheme.typography.caption,
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Visible,
                    softWrap = true,
                )
            }
        }
    }
}
