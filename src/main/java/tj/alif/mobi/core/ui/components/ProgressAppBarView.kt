/*
 * Draws a top app bar with an optional back arrow, a title with an optional subtitle, an optional
 * trailing icon, and an optional thin progress strip underneath. The bar row and the strip stack
 * in a column, and the row's weight lets it take whatever height the strip leaves. The strip
 * splits its width by weights from the current and total step counts. Nothing is held as state;
 * taps are passed back through the two callbacks.
 */
package tj.alif.mobi.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.app_bar.DefaultAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * With the default steps of 0 and 0, both strip segments are skipped, so the indicator row is
 * drawn but stays empty; only when steps differ does any segment appear.
 */
@Composable
fun ProgressAppBarView(
    title: String,
    subTitle: String = "",
    currentStep: Int = 0,
    totalStep: Int = 0,
    elevation: Dp = 4.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    hasStepIndicator: Boolean = true,
    hasSubtitle: Boolean = false,
    hasNavigation: Boolean = true,
    hasIconButton: Boolean = false,
    @DrawableRes iconButton: Int = R.drawable.ic_history_clock,
    onIconClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    DefaultAppBar(
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A zero base height with weight(1f) means the row's height comes only from the column
            // space left after the 2.dp strip, not from its content.
            Row(
                Modifier
                    .height(0.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 16.dp start inset is always drawn, so the title keeps the same inset when
                // the back arrow is hidden.
                Spacer(modifier = Modifier.size(16.dp))
                if (hasNavigation) {
                    // Clipping before clickable keeps the tap ripple inside the 10.dp rounded
                    // shape.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Arrow Back",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                onBackClick()
                            },
                        tint = AlifTheme.colors.basic500
                    )


                    Spacer(modifier = Modifier.size(16.dp))
                }
                // weight(1f) makes the text column take all width between the arrow and the
                // trailing icon, which pushes the icon to the end of the row.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = AlifTheme.colors.basic500,
                        modifier = Modifier.fillMaxWidth(),
                        style = AlifTheme.typography.subtitle1
                    )

                    // subTitle is shown only when this flag is set, so a non-empty subTitle alone
                    // does nothing; an empty subTitle with the flag set still adds the 2.dp gap.
                    if (hasSubtitle) {
                        Spacer(modifier = Modifier.size(2.dp))
                        Text(
                            text = subTitle,
                            color = AlifTheme.colors.basic300,
                            modifier = Modifier.fillMaxWidth(),
                            style = AlifTheme.typography.body3
                        )
                    }
                }

                if (hasIconButton) {
                    // Padding comes before size, so the tappable circle is 28.dp across (2.dp on
                    // each side of a 24.dp icon).
                    Icon(
                        painter = painterResource(iconButton),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(
                                CircleShape
                            )
                            .clickable {
                                onIconClick()
                            }
                            .padding(2.dp)
                            .size(24.dp),
                        tint = AlifTheme.colors.basic500,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }

            if (hasStepIndicator) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight() rejects zero, so an empty segment is skipped
                    if (currentStep != 0) {
                        // The zero base width lets the weight alone set this segment's share: with
                        // currentStep 2 and totalStep 5, it gets 2 of 5 parts, so 40% of the
                        // width.
                        Box(
                            modifier = Modifier
                                .background(color = AlifTheme.colors.primary500)
                                .width(0.dp)
                                .weight(currentStep.toFloat())
                                .height(2.dp)
                        )
                    }

                    // When currentStep exceeds totalStep the difference is negative, and abs below
                    // turns it positive: current 6, total 4 gives -2, so weights 6 and 2.
                    val greyWeight = totalStep - currentStep
                    if (greyWeight != 0) {
                        // This segment has no background, so the unfinished part of the strip
                        // simply shows the app bar colour behind it.
                        Box(
                            modifier = Modifier
                                .width(0.dp)
                                .weight(abs(greyWeight).toFloat())
                                .height(2.dp)
                        )
                    }
                }
            }
        }
    }
}
