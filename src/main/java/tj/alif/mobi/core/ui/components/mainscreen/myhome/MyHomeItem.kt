/*
 * Renders a fixed-size tappable card with a home icon on the left and a title, plus an optional
 * subtitle, stacked on the right. The caller supplies the texts, the click handler and an Int tag,
 * which is passed to setTag as its string form. The highlighted flag switches the card background
 * between two surface colors. All sizes, paddings and other colors are fixed.
 */
package tj.alif.mobi.core.ui.components.mainscreen.myhome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Needed because the clickable Card overload that takes onClick is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyHomeItem(
    title: String,
    subtitle: String,
    subtitleColor: Color = AlifTheme.colors.primary500,
    tag: Int,
    highlighted: Boolean = true,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)

    // The default highlighted = true picks surface500, and false picks surface400.
    val surface =
        if (highlighted) AlifTheme.colors.surface500 else AlifTheme.colors.surface400


    // The height is fixed at 84dp. With the Row's 20dp top and bottom padding, that leaves 84 - 40
    // = 44dp inside, exactly the icon box height. The width grows with content only up to 264dp.
    Card(
        onClick = onClick,
        modifier = Modifier
            .height(84.dp)
            .widthIn(max = 264.dp, min = 0.dp)
            .setTag(tag.toString()),
        shape = shape,
        backgroundColor = surface,
        elevation = 0.dp,
    ) {

        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 20.dp, end = 24.dp, top = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Clip comes before background so the fill gets the rounded corners. A size of 44dp
            // minus 8dp padding on each side leaves 28dp, matching the icon's own size.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = AlifTheme.colors.primary400)
                    .size(44.dp)
                    .padding(8.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_my_home),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = AlifTheme.colors.primary500
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The title is capped at one line and ellipsized, so a long title cannot push the
                // card past its 264dp limit. The subtitle below sets no line limit.
                Text(
                    text = title,
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.subtitle2
                )

                // An empty subtitle drops both the gap and the text, leaving the title alone at
                // the top of the column.
                if (subtitle.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        style = AlifTheme.typography.body3
                    )
                }
            }

        }

    }

}
