/*
 * Draws one payment entry as a 60 dp high row with a round payee image, then the title and
 * account, then the amount and cashback rate, and at the end an optional red minus button. It
 * keeps no state of its own. Everything it shows comes from the given PayDto. The minus button
 * slides in or out as canRemove changes, and a tap on it only calls onRemoveClick.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto

@Composable
fun PayItem(
    payItem: PayDto,
    onRemoveClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically
    ) content@{
        Spacer(Modifier.width(16.dp))

        // Coil loads payItem.image in the background, crops it to a circle and fades it in once it
        // arrives. The fixed 40 dp size holds the row layout steady while the image loads.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .transformations(CircleCropTransformation())
                .data(payItem.image)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )

        Spacer(Modifier.width(8.dp))

        // The weights 0.6 and 0.4 split the width left over after the fixed spacers, the image and
        // the remove button. For example, if 200 dp remain, this column gets 120 dp and the amount
        // column gets 80 dp.
        Column(
            modifier = Modifier.weight(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) column@{
            Text(
                text = payItem.title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Text(
                text = payItem.payeeAccount,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }

        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) column@{
            // The amount goes through toCurrencyFormat, then a space and the currency label from
            // resources are added after it.
            Text(
                text = (payItem.userAmount.toCurrencyFormat()) + " " + stringResource(R.string.currency_uzs),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            // The cashback label from resources, the rate as it comes and a percent sign are
            // joined into one string.
            Text(
                text = stringResource(R.string.cashback) + " " + payItem.cashBackRate + "  %",
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body3
            )
        }

        Spacer(Modifier.width(16.dp))

        // When canRemove is false, the button and its trailing spacer take no width, so the two
        // weighted columns grow to fill that space.
        AnimatedVisibility(visible = payItem.canRemove) {
            Row(verticalAlignment = Alignment.Top) {
                // Clipping a 24 dp box with a 50 dp corner radius gives a full circle. Because
                // clip comes before background and clickable, both the red fill and the touch
                // ripple stay inside that circle.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(50.dp))
                        .background(AlifTheme.colors.error)
                        .clickable(onClick = onRemoveClick),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon is tinted with the background colour so the minus stands out
                    // against the error fill.
                    Image(
                        painter = painterResource(R.drawable.ic_minus),
                        contentDescription = "minus",
                        colorFilter = ColorFilter.tint(AlifTheme.colors.background)
                    )
                }
                // This spacer lives inside the animated block, so the gap at the right edge shows
                // only while the button is visible.
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}
