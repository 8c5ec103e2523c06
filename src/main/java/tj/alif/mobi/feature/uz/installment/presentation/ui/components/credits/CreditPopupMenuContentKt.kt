/*
 * Renders a rounded, bordered, elevated popup card with three credit actions stacked top to
 * bottom: tax receipt, act download and penalties. Each tap reports a distinct
 * CreditPopupMenuAction value to the caller through onItemClick, so the caller decides what the
 * action does. The tax-receipt and penalty rows are gated by the two flags, while the act row
 * passes no isEnable argument.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditPopupMenuAction

/**
 * Both flags default to false, so a caller that omits them gets the tax-receipt and penalty rows
 * with isEnable set to false.
 */
@Composable
fun CreditPopupMenuContent(
    isPenaltyEnable: Boolean = false,
    isTaxReceiptEnable: Boolean = false,
    onItemClick: (CreditPopupMenuAction) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = AlifTheme.colors.surface500,
        border = BorderStroke(1.dp, AlifTheme.colors.surface300),
        elevation = 4.dp,
    ) {
        Column(
            Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContextMenuItem(
                text = stringResource(R.string.receipt_tax),
                icon = R.drawable.ic_doc_green,
                isEnable = isTaxReceiptEnable,
                onClick = {
                    onItemClick(CreditPopupMenuAction.OnDownloadReceiptClick)
                }
            )

            // No isEnable is passed here, so this row uses whatever ContextMenuItem does when the
            // argument is omitted. That state does not depend on either flag.
            ContextMenuItem(
                text = stringResource(R.string.nasia_download_act),
                icon = R.drawable.download_icon,
                onClick = {
                    onItemClick(CreditPopupMenuAction.OnDownloadActClick)
                }
            )

            // The penalty item's enabled state follows isPenaltyEnable.
            ContextMenuItem(
                text = stringResource(R.string.penalties),
                icon = R.drawable.ic_info_last,
                isEnable = isPenaltyEnable,
                onClick = {
                    onItemClick(CreditPopupMenuAction.OnPenaltyClick)
                }
            )
        }
    }
}
