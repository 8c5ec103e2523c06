/*
 * Renders one merchant address entry as a full-width column: the address in muted text, the phone
 * number below it in the primary color, then a thin divider that closes off the entry.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

@Composable
fun MerchantAddressItem(merchantAddressData: MerchantAddressData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null address becomes an empty string, so the Text is still placed and the gaps below
        // keep their size.
        Text(
            text = merchantAddressData.address ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )

        Spacer(modifier = Modifier.height(4.dp))

        // A null phone also falls back to an empty string, keeping the layout the same when the
        // number is missing.
        Text(
            text = merchantAddressData.phone ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The divider sits inside the padded column, so it is inset 16dp from each side rather
        // than spanning the full width.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.special400,
            thickness = 1.dp
        )
    }
}
