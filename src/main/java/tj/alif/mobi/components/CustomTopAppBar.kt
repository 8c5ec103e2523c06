/*
 * Draws a Material top app bar whose title and optional icon are each pushed down by a spacer of
 * statusBarPadding, letting the bar extend under the status bar. The bar's height is 55.dp plus
 * that padding, so the content row below the spacer keeps the same height whatever padding is
 * passed. Tapping the icon calls onBackClicked; a null icon leaves the navigation slot empty, and
 * the callback then cannot fire.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CustomTopAppBar(
    title: String,
    statusBarPadding: Dp = 25.dp,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier,
    icon: Int? = R.drawable.ic_back_deposits,
    onBackClicked: () -> Unit
) {
    // The height and both spacers must use the same padding: with the default 25.dp the bar is
    // 80.dp tall, leaving 55.dp under the spacer for title and icon.
    TopAppBar(
        title = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(statusBarPadding))
                Text(
                    text = title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
            }
        },
        modifier = modifier.height(55.dp + statusBarPadding),
        navigationIcon = {
            icon?.let {
                // The icon's own spacer repeats statusBarPadding so it lines up with the title,
                // and the 12.dp start padding insets it from the edge.
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(statusBarPadding))
                    // Clip precedes clickable so the tap ripple stays inside the rounded corners;
                    // Color.Unspecified keeps the drawable's own colours.
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickable { onBackClicked() },
                        tint = Color.Unspecified
                    )
                }
            }
        },
        backgroundColor = AlifTheme.colors.background,
        elevation = elevation
    )
}
