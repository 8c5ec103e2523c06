/*
 * Draws one provider row: an 8dp gap, then a 64dp tappable box with the provider's remotely loaded
 * image, its one-line title and, when a non-zero cashback rate is present, a cashback label. All
 * content comes from the given BaseProvider, and taps anywhere in the box call onItemClick.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

@Composable
fun ProviderItem(
    provider: BaseProvider,
    onItemClick: () -> Unit
) {

    // This spacer is emitted beside the Box, not inside it, so the caller's layout places it and
    // the gap above the row does not respond to taps.
    Spacer(modifier = Modifier.height(8.dp))

    // The 56dp row is centered in this 64dp box, which leaves 4dp above and below that still
    // respond to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            // Coil loads provider.img and shows a spinner until it arrives; with a null
            // contentDescription, accessibility services skip the image.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(provider.img)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                loading = {
                    CircularProgressIndicator()
                },
            )

            Spacer(modifier = Modifier.width(12.dp))

            // As the only weighted child of the Row, the column takes all width left after the two
            // spacers and the 56dp image.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    text = provider.title,
                    color = AlifTheme.colors.basic500,
                    maxLines = 1,
                    style = AlifTheme.typography.title2
                )

                // A rate of "5" shows the cashback label followed by " 5 %"; null, empty or
                // exactly "0" hides the line, but "0.0" does not.
                if (provider.cashBackRate.isNotNullOrEmpty() &&
                    provider.cashBackRate != "0") {
                    Spacer(modifier = Modifier.height(6.dp))

                    Text(
                        text = stringResource(R.string.cashback) + " " + provider.cashBackRate + " %",
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }

            }
        }
    }


}
