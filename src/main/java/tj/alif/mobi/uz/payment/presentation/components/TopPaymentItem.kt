/*
 * Draws one tappable row for a top payment entry: an icon loaded remotely through Coil with a
 * spinner while it loads, a one-line title, and an optional cashback label. The caller passes the
 * item and a click callback, and a tap anywhere in the row's box calls it. All output comes from
 * the passed TopPaymentDto, and no state is kept between recompositions.
 */
package tj.alif.mobi.uz.payment.presentation.components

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
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.TopPaymentDto

@Composable
internal fun TopPaymentItem(
    topPaymentsEntity: TopPaymentDto,
    onItemClick: () -> Unit
) {
    // This spacer is a sibling of the box in the caller's layout, so the 8dp gap only appears
    // above the row if the caller stacks children vertically.
    Spacer(modifier = Modifier.height(8.dp))
    // The box is 64dp tall and the row inside is 56dp and centred, which leaves 4dp above and
    // below while still counting as tap area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onItemClick() },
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
            // The image URL is also the disk cache key, so items with the same img string reuse
            // one cached file.
            val imgRequest = ImageRequest.Builder(LocalContext.current)
                .data(topPaymentsEntity.img)
                .diskCacheKey(topPaymentsEntity.img)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()

            // The spinner is 40dp inside the 56dp image slot, and with a null description screen
            // readers skip the icon.
            SubcomposeAsyncImage(
                model = imgRequest,
                contentDescription = null,
                loading = {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    )
                },
                modifier = Modifier.size(56.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // This is the only weighted child, so it takes all the width left after 16 + 56 + 12 =
            // 84dp, whatever the 0.7 value.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title shows as empty text, and a long title is cut to one line.
                Text(
                    topPaymentsEntity.title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    color = AlifTheme.colors.basic500,
                    maxLines = 1,
                    style = AlifTheme.typography.title2
                )
                // The cashback line is hidden when the rate fails isNotNullOrEmpty or is exactly
                // "0"; a rate of "5" shows the localized cashback word, then "5 %".
                if (topPaymentsEntity.cashBackRate.isNotNullOrEmpty() && topPaymentsEntity.cashBackRate != "0") {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.cashback) + " " + topPaymentsEntity.cashBackRate + " %",
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }
    }
}
