/*
 * Shows a full-size empty state: a fixed illustration pushed down from the top, with the caller's
 * message in muted body text centred beneath it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
internal fun EmptyScreen(message: String) {
    // Content is stacked from the top rather than centred, so the 160 dp top padding on the image
    // alone decides how far down the pair sits.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_empty_frame),
            contentDescription = "empty frame",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 160.dp),
        )
        // The 16 dp gap is measured from the image's bottom edge, because the padding is applied
        // to the text itself.
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body2,
        )
    }
}
