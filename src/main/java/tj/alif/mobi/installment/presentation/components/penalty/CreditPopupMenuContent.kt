/*
 * Draws a credit's popup menu as a rounded, bordered, raised surface with three context menu rows:
 * tax receipt, download act and penalties. Each row only reports a CreditPopupMenuAction through
 * onItemClick, so the caller decides what a click does. The caller also supplies the enable flags
 * for the receipt and penalty rows.
 */
package tj.alif.mobi.installment.presentation.components.penalty

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditPopupMenuAction
import tj.alif.mobi.installment.presentation.components.ContextMenuItem
import androidx.compose.ui.res.stringResource

/**
 * Both flags default to false, so a caller that passes only onItemClick sends isEnable false to
 * the receipt and penalty rows.
 */
@Composable
fun CreditPopupMenuContent(
    isPenaltyEnable: Boolean = false,
    isTaxReceiptEnable: Boolean = false,
    onItemClick: (CreditPopupMenuAction) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = AlifTheme.colors.surface500,
        border = BorderStroke(1.dp, AlifTheme.colors.surface300),
        elevation = 4.dp,
    ) {
        // The rows stack from the top in a fixed order (receipt, act, penalties) and line up at
        // the start edge.
        Column(
            modifier = Modifier.wrapContentWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContextMenuItem(
                text = stringResource(id = R.string.receipt_tax),
                icon = R.drawable.receipt_icon,
                isEnable = isTaxReceiptEnable,
                onClick = { onItemClick(CreditPopupMenuAction.OnDownloadReceiptClick) })

            // No isEnable is passed here, so this row uses the default declared by ContextMenuItem
            // instead of a caller flag.
            ContextMenuItem(
                text = stringResource(id = R.string.nasia_download_act),
                icon = R.drawable.download_icon,
                onClick = { onItemClick(CreditPopupMenuAction.OnDownloadActClick) })

            ContextMenuItem(
                text = stringResource(id = R.string.penalties),
                icon = R.drawable.warning_icon,
                isEnable = isPenaltyEnable,
                onClick = { onItemClick(CreditPopupMenuAction.OnPenaltyClick) })
        }
    }
}
