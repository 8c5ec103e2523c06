/*
 * Builds a flat, title-less Material top app bar whose navigation button runs the supplied back
 * callback; the two overloads differ only in where the background color comes from.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TopAppBarWithOutTitle(
    navigationBack: () -> Unit
) {
    // Zero elevation removes the shadow, and the 20 dp top padding shifts the bar down from the
    // top edge.
    TopAppBar(
        title = { },
        modifier = Modifier.padding(
            top = 20.dp,
        ),
        navigationIcon = {
            IconButton(
                onClick = navigationBack
            ) {  }
        },
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp,
    )
}

/**
 * Here the caller picks the background instead of the theme's.
 */
@Composable
fun TopAppBarWithOutTitle(
    backgroundColor: Color,
    navigationBack: () -> Unit
) {
    TopAppBar(
        title = { },
        modifier = Modifier.padding(
            top = 20.dp,
        ),
        navigationIcon = {
            IconButton(
                onClick = navigationBack
            ) {  }
        },
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    )
}
