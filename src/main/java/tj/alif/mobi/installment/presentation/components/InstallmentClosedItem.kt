/*
 * Renders a rounded, tappable card for a closed installment, with a caption built from the
 * contract number and one goods name above the formatted total amount. Tapping the card hands the
 * same installment back to the caller through onClick.
 */
package tj.alif.mobi.installment.presentation.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentClosedCreditItem(
    installment: Installment,
    onClick: (Installment) -> Unit,
) {
    // The composition's context is read here because the currency formatter below needs it.
    val context: Context = LocalContext.current

    // Clipping comes before the background, so the fill and the click ripple stay inside the
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AlifTheme.colors.surface500)
            .clickable(enabled = true, onClick = { onClick(installment) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // minByOrNull picks the item with the lowest price, counting a null price as 0. With
        // prices null and 500, the unpriced item wins. When there is no credit info or no items,
        // the caption ends with "/ " and nothing after it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            text = "№ ${installment.contractNumber} / ${
                installment.infoCredit?.application_items?.minByOrNull{ it.price ?: 0L }?.goodName ?: ""}",
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        // Expects totalAmount to be non-null. It is rounded, then formatted in the wallet
        // currency.
        Text(
            modifier = Modifier
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            text = Utils.currencyFormatter(
                context,
                installment.totalAmount!!.round(),
                SettingsHelper.getWalletCurrency()
            ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2,
        )
    }
}
