/*
 * Renders one payment as a horizontal row. The row shows a circular remote image, the payment
 * title with the payee account beneath it, and the amount with a currency label aligned to the
 * right. Every value shown comes from the single PayDto passed in, and the composable holds no
 * state and exposes no callbacks.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
fun MyHomeResultItem(payDto: PayDto) {
    // The row height is fixed at 60dp, so long titles or accounts do not make it taller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // Coil loads payDto.image, crops it to a circle and crossfades it in, inside a 40dp
        // square.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .transformations(CircleCropTransformation())
                .data(payDto.image)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The 0.6 and 0.4 weights split the width left after the fixed 16+40+8+16 = 80dp. On a
        // 360dp screen, 280dp remains: 168dp for the title and account, and 112dp for the amount.
        Column(
            modifier = Modifier.weight(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = payDto.title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Text(
                text = payDto.payeeAccount,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The amount goes through toCurrencyFormat, followed by a space and the currency_uzs
            // string resource.
            Text(
                text = "${payDto.userAmount.toCurrencyFormat()} ${
                    stringResource(id = R.string.currency_uzs)
                }",
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}
