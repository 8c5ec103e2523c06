/*
 * Draws a small rounded label: a dot followed by the given text, both in basic500, on a surface400
 * background. The caller's modifier sizes and places the background. The inner row only wraps its
 * content and is centered inside it. With the default empty text, only the dot and its spacing
 * show.
 */
package tj.alif.mobi.core.ui.components.hints

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun DateHint(modifier: Modifier = Modifier, text: String = "") {
    Background(
        modifier = modifier,
        color = AlifTheme.colors.surface400,
        borderRadius = 8
    ) {
        // Padding is applied after wrapContentSize, so the row's size is its content plus 10 dp on
        // each side and 6 dp above and below.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A background with CircleShape fills a circle, so this 5 by 5 dp box shows as a dot.
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .width(5.dp)
                    .background(color = AlifTheme.colors.basic500, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = text,
                modifier = Modifier.wrapContentSize(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }
    }

}
