/*
 * Builds two Compose top bars. CustomTopAppBar wraps the Material TopAppBar: it puts a title in
 * the title slot and a clickable icon in the navigation slot. Both slots are pushed down by a
 * spacer of statusBarPadding, so they sit below the status bar. DefaultAppBar is a plain Surface
 * that holds a row of content supplied by the caller. Neither keeps state, and a click goes
 * straight to the caller's lambda.
 */
package tj.alif.mobi.core.ui.components.app_bar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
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
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The bar height is 55.dp plus statusBarPadding, so with the default of 25.dp the bar is 80.dp
 * tall; a padding of zero gives a plain 55.dp bar.
 */
@Composable
fun CustomTopAppBar(
    title: String,
    statusBarPadding: Dp = 25.dp,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_back,
    onBackClicked: () -> Unit,
) {
    TopAppBar(title = {
        Column {
            // The title gets the same top spacer as the navigation icon, which keeps the two on
            // one line.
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
            Column {
                Spacer(modifier = Modifier.height(statusBarPadding))
                IconButton(onClick = { onBackClicked() }) {
                    // Color.Unspecified shows the drawable in its own colors rather than tinting
                    // it; a null contentDescription leaves the icon unlabelled for accessibility.
                    Icon(
                        painter = painterResource(icon),
                        tint = Color.Unspecified,
                        contentDescription = null,
                        modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    )
                }
            }
        },
        backgroundColor = AlifTheme.colors.surface500,
        elevation = elevation
    )
}

@Composable
fun DefaultAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AlifTheme.colors.surface500,
    elevation: Dp = 4.dp,
    height: Dp = 56.dp,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier is applied to the inner Row rather than this Surface, so the Surface
    // always fills the width at the given height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        color = backgroundColor,
        elevation = elevation
    ) {
        Row (
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            content()
        }
    }
}
