/*
 * Lays out an image, a spacer and a text column in one row. Coil's AsyncImage loads the image from
 * the img string. The whole row, its padding included, takes the tap.
 */
package tj.alif.mobi.transfercategory.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.ui.theme.AlifTheme

/** One transfer category row: its image (a 56.dp circle, as its shimmer shows), title and description. */
@Composable
fun CategoryItem(title: String, description: String, img: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area and ripple cover the padded edges as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip follows size, so the image is cut to a circle of exactly 56.dp. A null
        // contentDescription leaves the image unread by accessibility services.
        AsyncImage(model = img, contentDescription = null, modifier = Modifier.size(56.dp).clip(CircleShape))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the column all the width left after the 56.dp image and the 12.dp
        // spacer, so long text wraps inside the row instead of pushing past it.
        Column(modifier = Modifier.weight(1f)) {
            // The title and description differ only in AlifTheme colour (basic500 against
            // basic300) and typography.
            Text(text = title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.title2)
            Text(text = description, color = AlifTheme.colors.basic300, style = AlifTheme.typography.subtitle2)
        }
    }
}
