/*
 * Draws a flat, clickable card with 16 dp rounded corners, a fixed 84 dp height and a width of at
 * most 264 dp, shaded by whether it sits on the main screen.
 */
package tj.alif.mobi.core.ui.components.mainscreen.myhome

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateMyHomeItem(
    isMainScreen: Boolean = true,
    onClick: () -> Unit = {},
) {
    val shape = RoundedCornerShape(16.dp)
    // The main screen gets surface500; any other caller gets surface400.
    val backgroundColor =
        if (isMainScreen) AlifTheme.colors.surface500 else AlifTheme.colors.surface400
    Card(
        onClick = onClick,
        Modifier
            .height(84.dp)
            .widthIn(min = 0.dp, max = 264.dp)
            .setTag("CreateHome"),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {}
}
