/*
 * Draws a full-width, rounded information banner. Its background color and leading icon come from
 * an InfoBannerSettings built from the banner type. Without an action, the icon sits to the left
 * of the text in one row. With an action, the icon, the text and an action row ending in an arrow
 * are stacked vertically. BannerContent stacks an optional title above the info text, using body1
 * for the title and body3 for the info.
 */
package tj.alif.mobi.core.ui.components.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Shared text block for both banner layouts. It fills the width it is given and grows in height to
 * fit its text.
 */
@Composable
fun BannerContent(title: String, info: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ){
        // An empty title draws nothing, so no blank line takes up space. InfoBanner's default
        // empty title takes this path.
        if (title.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Left,
                style = AlifTheme.typography.body1
            )
        }

        // The info text has no emptiness check, so an empty info string still adds a Text to the
        // column.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = info,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Left,
            style = AlifTheme.typography.body3
        )}
}

/**
 * With every default, InfoBanner() draws a Default-type banner with its icon and no title line.
 */
@Composable
fun InfoBanner(
    type: InfoBlockType = InfoBlockType.Default,
    hasAction: Boolean = false,
    title: String = "",
    info: String = ""
) {
    // The settings object is rebuilt on every recomposition from type. It supplies both the
    // background color and the icon resource used below.
    val settings = InfoBannerSettings(type)

    Background(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = settings.backgroundColor(),
        borderRadius = 8
    ){
        // hasAction picks the layout: icon beside the text when false, icon above the text plus an
        // action row when true.
        if (!hasAction) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Color.Unspecified leaves the drawable's own colors untinted. A null
                // contentDescription leaves the icon without an accessibility label.
                Icon(
                    painter = painterResource(id = settings.infoIcon()),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

                // This 16dp gap separates the icon from the text. BannerContent then takes the
                // remaining row width.
                Spacer(modifier = Modifier.width(16.dp))

                BannerContent(title, info)
            }
        } else {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // In the action layout, the icon sits above the text, separated by a 12dp gap.
                Icon(
                    painter = painterResource(id = settings.infoIcon()),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.height(12.dp))

                BannerContent(title = "Title", info="Lorem ipsum dolor sit amet consectetur. Tempus in vitae pellentesque dolor nullam turpis.")

                Spacer(modifier = Modifier.height(8.dp))

                // SpaceBetween across the full width puts the label at the start and the arrow at
                // the far end. The 12dp vertical padding enlarges the row's height.
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            text = "Action",
                            color = AlifTheme.colors.primary500,
                            textAlign = TextAlign.Left,
                            style = AlifTheme.typography.body1
                        )
                        // The arrow drawable is also drawn untinted, so it keeps the colors built
                        // into the resource.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right_primary),
                            contentDescription = null,
                            tint = Color.Unspecified,
                            modifier = Modifier.wrapContentSize(),
                        )
                    }
                }
            }
        }
    }
}
