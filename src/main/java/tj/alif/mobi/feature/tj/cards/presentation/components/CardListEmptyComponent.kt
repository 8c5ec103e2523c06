/*
 * Draws static pieces of a card list in Compose: an empty-state block with an image, a centered
 * title and an optional description, and three tappable order banners. Each banner is a full-width
 * rounded row that passes taps to the caller's navigateToOrder lambda. The banners differ only in
 * background (a theme color or a two-stop linear gradient), string, drawable and whether the image
 * sits before or after the text. No state is kept; text comes from parameters or string resources,
 * and styles come from the theme.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * Shows the placeholder image, then the title, then the description when it is non-empty;
 * painterResourceId can swap in a different drawable.
 */
@Composable
fun CardListEmptyComponent(
    emptyTitleText: String,
    emptyDescriptionText: String = "",
    painterResourceId: Int = R.drawable.ic_empty_card,
) {
    // The 12 dp padding surrounds the whole block, and wrapContentHeight lets the block take only
    // as much height as its children need.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .wrapContentHeight()
            .padding(12.dp),
    ) {
        // fillMaxWidth gives the column the Box's full inner width, so the centered image and
        // texts line up on the screen's center rather than on the widest child.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = painterResourceId, ),
                contentDescription = "empty_content",
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            // A Spacer padded on top takes up that padding as its height, giving a 20 dp gap
            // between the image and the title.
            Spacer(modifier = Modifier.padding(top = 20.dp))
            Text(
                modifier = Modifier,
                text = emptyTitleText,
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
            )
            // This 8 dp gap sits outside the check below, so it is present even when there is no
            // description.
            Spacer(modifier = Modifier.padding(top = 8.dp))
            // The empty default skips the description Text entirely instead of laying out an empty
            // line.
            if (emptyDescriptionText.isNotEmpty()) {
                Text(
                    modifier = Modifier,
                    text = emptyDescriptionText,
                    style = AlifTheme.typography.body2,
                    color = AlifTheme.colors.basic200,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * With the default empty lambda the banner still shows a click ripple but does nothing on tap.
 */
@Composable
fun OrderVisaDefaultComponent(
    navigateToOrder: () -> Unit = {},
) {
    // clip comes before background and clickable, so both the fill and the ripple follow the 12 dp
    // rounded corners.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .background(AlifTheme.colors.special400)
            .clickable(onClick = navigateToOrder),
    ) {
        // Top alignment plus 10 dp top padding places the icon near the upper edge, while the text
        // below centers itself vertically.
        Image(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 10.dp,
                end = 6.dp,
            ),
            painter = painterResource(id = R.drawable.ic_order_alif_card),
            contentDescription = null,
        )

        // The 20 dp end padding keeps long titles off the banner's right edge.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 20.dp),
            text = stringResource(R.string.visa_order_panel_title),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
        )
    }
}

@Composable
fun OrderVisaGoldFreeComponent(
    navigateToOrder: () -> Unit = {},
) {
    // Same clip, background and click chain as the default banner, but it uses a gradient brush,
    // and the text comes before the image.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFFF9F7E4),
                        Color(0xFFE0D7BE)
                    )
                ),
            )
            .clickable(onClick = navigateToOrder),
    ) {
        // weight(1f) gives the text the width left after the image is measured, so long titles
        // wrap instead of pushing the image out of the row.
        Text(
            modifier = Modifier
                .weight(1.0f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.visa_gold_order_title),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
        )

        // wrapContentSize keeps the drawable at its own size, and the top-only vertical padding
        // anchors it toward the top edge.
        Image(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            painter = painterResource(id = R.drawable.order_visa_icon),
            contentDescription = null,
        )
    }
}

/**
 * Same layout as the gold banner, with a different gradient, string and image.
 */
@Composable
fun OrderVisaPlatinumFreeComponent(
    navigateToOrder: () -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFF828282),
                        Color(0xFF3F3F3F)
                    )
                ),
            )
            .clickable(onClick = navigateToOrder),
    ) {
        // The text gets all remaining width through weight, exactly as in the gold banner.
        Text(
            modifier = Modifier
                .weight(1.0f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.visa_platinum_order_title),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
        )

        Image(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            painter = painterResource(id = R.drawable.order_visa_platinum_icon),
            contentDescription = null,
        )
    }
}
