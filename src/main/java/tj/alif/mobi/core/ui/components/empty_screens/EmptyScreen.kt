/*
 * Shows an empty-state placeholder: a column with an icon from a drawable resource id on top, then
 * a title line and a description line, all centred horizontally. The column only wraps its
 * content, so the caller's layout decides where the block sits and how wide it is.
 */
package tj.alif.mobi.core.ui.components.empty_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun EmptyScreen(
    title: String,
    description: String,
    iconId : Int
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip is applied before the 20dp padding, so the circle is cut from the padded bounds and
        // the icon is drawn inset inside it; a null description leaves the icon unannounced by
        // screen readers.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .wrapContentSize()
                .padding(20.dp)
        )

        // There is a 12dp gap between the icon and the title, and an 8dp gap between the title and
        // the description.
        Spacer(Modifier.height(12.dp))

        // The title uses the title1 style and basic300 colour, while the description uses body2
        // and basic200, so the two lines look different.
        Text(
            text = title,
            modifier = Modifier .wrapContentSize(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = description,
            modifier = Modifier.wrapContentSize(),
            color = AlifTheme.colors.basic200,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
