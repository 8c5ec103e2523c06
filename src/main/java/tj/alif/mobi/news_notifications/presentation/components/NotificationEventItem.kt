/*
 * Lays out one news entry as a rounded card on the surface500 colour. An optional cropped picture
 * sits at the top, followed by a row with the title and its time, then a two-line preview of the
 * message. Whether the picture appears depends on image, while the picture actually loaded comes
 * from imageUrl. The whole card is a single click target that calls onRedirectDetails.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A news ("event") row of the notifications list: its picture when it has one, the title with its time, and the
 * first lines of the text. A tap on the row opens the details (onRedirectDetails); onClickedButton is the action of
 * the row's button, which only rows with a button use.
 */
@Composable
fun NotificationEventItem(
    title: String,
    message: String,
    time: String,
    image: String,
    imageUrl: String,
    onRedirectDetails: () -> Unit,
    onClickedButton: () -> Unit
) {
    // Modifier order matters here. Clip and background come before clickable, so the ripple stays
    // inside the rounded shape. Padding comes last, so the inner 16.dp still belongs to the tap
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .clickable(onClick = onRedirectDetails)
            .padding(16.dp)
    ) {
        // An empty image string leaves out both the picture and its 12.dp gap, so a text-only
        // entry starts with its title.
        if (image.isNotEmpty()) {
            // The picture spans the card's inner width at a fixed 128.dp height and is cropped to
            // fill it. The title doubles as its content description.
            AsyncImage(
                model = imageUrl,
                contentDescription = title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The title and the time share one row, top-aligned by default.
        Row {
            // weight(1f) gives the title whatever width the time leaves and lets it wrap to at
            // most two lines. A long title therefore never pushes the time out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = AlifTheme.colors.basic500,
                maxLines = 2,
                style = AlifTheme.typography.subtitle2
            )
            // A fixed 16.dp gap keeps a wide title from touching the time.
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = time, color = AlifTheme.colors.basic300, style = AlifTheme.typography.tiny2)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Only a two-line preview of message shows here, ending with an ellipsis when the text
        // runs longer.
        Text(
            text = message,
            color = AlifTheme.colors.basic500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AlifTheme.typography.body2
        )
    }
}
