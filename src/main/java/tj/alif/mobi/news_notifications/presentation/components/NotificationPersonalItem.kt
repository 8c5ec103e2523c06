/*
 * Renders one personal notification as a rounded card with a header row of title and date, then
 * the body text underneath. All three strings default to empty, and no slot is hidden when its
 * value is empty, so the card keeps its layout for any subset of inputs.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun NotificationPersonalItem(
    title: String = "",
    text: String = "",
    date: String = ""
) {
    // Clip comes before background, so the surface color is painted only inside the 16dp rounded
    // corners. Padding comes last, so it insets the content rather than shrinking the colored
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 1f weight gives the title all width left over after the spacer and the date. A
            // long title therefore wraps onto at most two lines instead of pushing the date out of
            // the row.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = AlifTheme.colors.basic500,
                maxLines = 2,
                style = AlifTheme.typography.subtitle2
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The date has no weight, so it keeps its natural width at the right end of the row.
            Text(
                text = date,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.tiny2
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

            // The body is cut after two lines and ends with an ellipsis, so a long message never
            // grows the card past that height.
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AlifTheme.typography.body2
            )


    }
}
