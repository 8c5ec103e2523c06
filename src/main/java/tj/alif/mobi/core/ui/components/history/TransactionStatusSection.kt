/*
 * Renders a history transaction's status badge and, for one status, the reason text below it. The
 * raw status string picks the badge background and decides whether the reason shows, while the
 * optional HistoryTransactionStatus supplies the icon and title, so the two inputs are read
 * independently.
 */
package tj.alif.mobi.core.ui.components.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.history.HistoryTransactionStatus
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * errorReason is read only in the canceled branch and otherwise ignored; status is matched against
 * TransactionStatus type strings.
 */
@Composable
fun TransactionStatusSection(status: String, transactionStatus: HistoryTransactionStatus?, errorReason: String) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first matching branch wins, so an unknown or empty status falls to else and gets
            // the same primary400 color as APPROVED; a status equal to PENDING.type yields the
            // shop color.
            val color = when {
                // A fixed ARGB color rather than a theme color, so it does not change with the
                // theme.
                status == TransactionStatus.FAILED.type || status == TransactionStatus.CANCELED.type -> Color(0x1AFF4444)
                status == TransactionStatus.APPROVED.type -> AlifTheme.colors.primary400
                status == TransactionStatus.PENDING.type -> AlifTheme.colors.shop
                else -> AlifTheme.colors.primary400
            }
                // Wraps its content, so the 8dp rounded background grows with the title length
                // instead of filling the outer row.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .background(
                            color = color,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 8dp spacers at both ends pad the badge sideways; the 6dp spacer between
                    // icon and title stays even when no icon is drawn.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The icon is drawn only when transactionStatus and its iconId are both
                    // non-null; the title is left empty when transactionStatus is null.
                    transactionStatus?.iconId?.let { iconId ->
                        Image(
                            painter = painterResource(id = iconId),
                            contentDescription = "historyIcon",
                            modifier = Modifier.size(16.dp),
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    // Its 6dp vertical padding sets the badge height, since the surrounding row
                    // wraps its content.
                    Text(
                        text = transactionStatus?.let { stringResource(id = it.title) } ?: "",
                        modifier = Modifier
                            .padding(vertical = 6.dp)
                            .wrapContentWidth(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
        }

        // Compares against a literal rather than TransactionStatus.CANCELED.type, so the reason
        // appears only when status is exactly "canceled"; an empty errorReason still takes up its
        // padding.
        if (status == "canceled") {
            Text(
                text = errorReason,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body2
            )
            // Adds 12dp below the reason, only in this branch.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
