/*
 * Renders one tappable list row for a provider: an icon on the left, then the title and an
 * optional cashback line. The icon is loaded from provider.img by Coil's SubcomposeAsyncImage,
 * with a spinner while it loads, and its framing depends on provider.type. The whole row is
 * clickable and calls onItemClick, so the caller decides what a tap does.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.provider.BaseProvider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

/**
 * Stateless; everything shown comes from provider fields and theme values, so changing the
 * provider is what changes the row.
 */
@Composable
fun ProviderCategoryItem(provider: BaseProvider, onItemClick: () -> Unit) {
    // The 64dp box is the touch target, and the 56dp row is centered in it, leaving 4dp above and
    // below that still respond to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // Providers show their own logo; other entries get a round tinted background
            if (provider.type == "provider") {
                // The logo is drawn at the full 56dp with no clip or background behind it.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(provider.img)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    loading = { CircularProgressIndicator() }
                )
            } else {
                // RoundedCornerShape(50) sets 50 percent corners, which turns the 56dp square into
                // a circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(50))
                        .background(AlifTheme.colors.primary400),
                    contentAlignment = Alignment.Center
                ) {
                    // A 30dp icon centered in the 56dp circle leaves a 13dp margin on each side.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(provider.img)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        loading = { CircularProgressIndicator() }
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // As the only weighted child of the Row, the column takes all width left after the
            // spacers and icon, whatever the weight value.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = provider.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title2
                )
                // The rate is compared as text, so only the exact string "0" is hidden, along with
                // values that fail isNotNullOrEmpty.
                if (provider.cashBackRate.isNotNullOrEmpty() && provider.cashBackRate != "0") {
                    Spacer(modifier = Modifier.height(6.dp))
                    // For a rate of "5", this shows the localized cashback label followed by " 5
                    // %".
                    Text(
                        text = stringResource(id = R.string.cashback) + " " + provider.cashBackRate + " %",
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }

    }
}
