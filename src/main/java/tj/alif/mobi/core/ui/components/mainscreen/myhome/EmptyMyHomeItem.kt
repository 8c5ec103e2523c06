/*
 * Draws a flat, clickable card with 16 dp rounded corners that stretches to its parent's full
 * width, shaded by whether it is shown on the main screen.
 */
package tj.alif.mobi.core.ui.components.mainscreen.myhome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmptyMyHomeItem(
    isMainScreen: Boolean = true,
    onClick: () -> Unit = {},
) {
    val shape = RoundedCornerShape(16.dp)
    // With isMainScreen false the card takes surface400 instead of surface500, the same shade rule
    // CreateMyHomeItem uses.
    val backgroundColor =
        if (isMainScreen) AlifTheme.colors.surface500 else AlifTheme.colors.surface400

    Card(
        onClick = onClick,
        Modifier
            .fillMaxWidth()
            .setTag("EmptyHomeItem"),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {}
}
