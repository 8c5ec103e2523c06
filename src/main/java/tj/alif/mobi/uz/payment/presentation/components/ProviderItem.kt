/*
 * Draws one tappable row of a provider list: a 56dp logo loaded asynchronously with a spinner
 * while it loads, then the provider title and, when a non-zero cashback rate is present, a
 * cashback line. The whole 64dp box forwards taps to onItemClick, and isRandomCashBackEnable
 * decides whether that line shows the numeric rate or a generic description.
 */
package tj.alif.mobi.uz.payment.presentation.components

import android.util.Log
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
import androidx.compose.foundation.layout.wrapContentSize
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
import tj.alif.mobi.uz.payment.R

@Composable
fun ProviderItem(provider: BaseProvider, isRandomCashBackEnable: Boolean, onItemClick: () -> Unit) {
    // This 8dp spacer is emitted before the Box, into whatever layout the caller places the item
    // in, so each item adds its own top gap.
    Spacer(modifier = Modifier.height(8.dp))
    // The clickable area is this 64dp Box, while the content Row is 56dp and centred, leaving 4dp
    // of tappable margin above and below the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onItemClick.invoke() },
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
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(provider.img)
                    .build(),
                loading = {
                    CircularProgressIndicator(modifier = Modifier.size(28.dp).wrapContentSize())
                },
                modifier = Modifier.size(56.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight comes from RowScope. Since no other child is weighted, this column takes all
            // the width left after the image and spacers.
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
                    style = AlifTheme.typography.title2,
                    color = AlifTheme.colors.basic500,
                    maxLines = 1
                )
                Log.d("TEST77", "${provider.cashBackRate}")
                // The cashback line is shown only when isNotNullOrEmpty holds and the rate is not
                // exactly the string "0". A value such as "0.0" is still displayed.
                if (provider.cashBackRate.isNotNullOrEmpty() && provider.cashBackRate != "0"){
                    Spacer(modifier = Modifier.height(6.dp))
                    // With the random flag off, the text is the cashback label, a space and the
                    // rate plus a percent sign, so rate "5" gives the label followed by " 5%".
                    // With the flag on, a fixed description replaces the number.
                    Text(
                        text = if (!isRandomCashBackEnable) stringResource(R.string.cashback) + " " +  "${provider.cashBackRate}%" else  stringResource(R.string.provider_payment_cashback_descr),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.primary500
                    )
                }
            }
        }
    }
}
