/*
 * Lays out a row with a text column that takes the free width and a fixed 40 dp round picture,
 * followed by a 20 dp gap. The picture is a subcomposed image, so its loading and error slots are
 * composables rather than painters.
 */
package tj.alif.mobi.core.ui.components.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A transaction's header: its operation and category on the left, its picture on the right (the
 * shimmer of loadingPlaceholder while it loads, defaultImg when it can't be loaded).
 */
@Composable
fun TransactionHeaderSection(operationType: String, category: String, currentImg: String, defaultImg: Int) {
    // Top alignment keeps the picture level with the operation text rather than centred on both
    // lines.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // weight(1f) gives the texts all width left after the 40 dp picture and 20 dp spacer. Long
        // text therefore wraps instead of pushing the picture out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = operationType,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
            // An empty category drops the second line and its 4 dp gap. Only an empty string is
            // dropped; a string of spaces still makes a line.
            if (category.isNotEmpty()) Text(
                text = category,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        // Its 16 dp top padding matches the title's. The error slot paints the defaultImg resource
        // and uses operationType as its description, like the loaded image.
        SubcomposeAsyncImage(
            model = currentImg,
            contentDescription = operationType,
            modifier = Modifier.padding(top = 16.dp).size(40.dp).clip(CircleShape),
            loading = loadingPlaceholder,
            error = { androidx.compose.foundation.Image(painterResource(defaultImg), operationType) }
        )
        // Keeps the picture 20 dp off the row's end edge.
        Spacer(modifier = Modifier.width(20.dp))
    }
}
