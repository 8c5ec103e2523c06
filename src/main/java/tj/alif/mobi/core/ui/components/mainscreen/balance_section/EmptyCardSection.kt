/*
 * Draws a centered placeholder that fills its parent: a decorative image above a line of themed
 * text, with the whole area tappable.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * With the default no-op onClick, the area still shows a ripple on tap.
 */
@Composable
fun EmptyCardSection(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {},
) {
    // clickable comes before both paddings, so the tap target and ripple also cover the padded
    // area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .padding(vertical = 20.dp)
            .setTag("EmptyCard"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes the image decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.height(48.dp)
                .width(66.dp)
        )

        // The column centers image, gap and text together as one vertical block.
        Spacer(modifier = Modifier.height(20.dp))

        // Color and style come from AlifTheme, so the label follows the theme.
        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
    }
}
