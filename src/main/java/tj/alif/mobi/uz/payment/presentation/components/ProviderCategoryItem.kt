/*
 * Draws one tappable row for a payment provider: an icon, the provider title and an optional
 * cashback line. When `type` is exactly "provider", the image fills a 56dp slot. Any other type
 * shows a 30dp image centered in a 56dp filled circle. The cashback line appears only for a
 * non-empty rate other than "0". `isRandomCashBack` chooses between a fixed description string and
 * text built from the rate.
 */
package tj.alif.mobi.uz.payment.presentation.components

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
import tj.alif.mobi.uz.payment.R

@Composable
fun ProviderCategoryItem(
    provider: BaseProvider,
    isRandomCashBack: Boolean,
    onItemClick:()-> Unit
) {
    // This spacer is emitted before the box and outside the clickable area, so the caller's layout
    // decides where the 8dp gap lands.
    Spacer(modifier = Modifier.height(8.dp))
    // The box is 64dp tall but the row inside is 56dp, so with centered content the tap area
    // reaches 4dp above and below the visible row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onItemClick() },
        contentAlignment = Alignment.Center
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // The comparison is exact and case-sensitive, so every other value, including null or
            // "Provider", takes the circular-badge branch.
            if (provider.type == "provider") {
                SubcomposeAsyncImage(
                    model = ImageRequest
                        .Builder(context = LocalContext.current)
                        .data(provider.img)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    loading = { CircularProgressIndicator() }
                )
            } else {
                // The 30dp image leaves a 13dp colored margin on each side inside the 56dp circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(50))
                        .background(AlifTheme.colors.primary400),
                    contentAlignment = Alignment.Center
                ) {
                    SubcomposeAsyncImage(
                        model = ImageRequest
                            .Builder(context = LocalContext.current)
                            .data(provider.img)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        loading = { CircularProgressIndicator() }
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // As the only weighted child, the column gets all the width left after the fixed 16dp,
            // 56dp and 12dp items, whatever the weight value.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = provider.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title2
                )
                // The rate is compared as text, so only the exact string "0" is excluded and "0.0"
                // would still show a line.
                if (
                    provider.cashBackRate.isNotNullOrEmpty() &&
                    provider.cashBackRate != "0"
                ) {
                    Spacer(modifier = Modifier.height(6.dp))
                    val cashBackText = if (isRandomCashBack) {
                        stringResource(R.string.provider_payment_cashback_descr)
                    } else {
                        // For a rate of "5" this gives the cashback string, a space, then "5%".
                        stringResource(R.string.cashback) + " " + provider.cashBackRate + "%"
                    }
                    Text (
                        text = cashBackText,
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3,
                    )
                }
            }
        }
    }
}
