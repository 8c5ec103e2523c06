/*
 * Builds the pieces of a transaction detail screen in Jetpack Compose: a signed and colored
 * amount, label-and-value rows (one variant with selectable text), a row of status chips and a
 * clickable icon-and-label action row. Each composable draws only from its arguments and the
 * AlifTheme colors and typography, so no state is shared between them. DetailStatusView turns the
 * payload's status string into a DetailHistoryStatus holding a title, background color and icon,
 * and draws that chip. After it come an optional autopay chip and an optional refresh chip that
 * reports taps through the caller's callback.
 */
package tj.alif.mobi.feature.history.presentation.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.domain.utils.DetailHistoryStatus
import tj.alif.mobi.feature.tj.history.R

@Composable
fun DetailAmountView(
    historyDetail: HistoryPayload,
    context: Context
) {
    // The sign comes only from transactionType. Any value other than "income", including an
    // unknown one, gets "-" in front of the string from Utils.currencyFormatter, so the formatted
    // amount itself is expected to carry no sign.
    val text = if (historyDetail.transactionType == "income") {
        "+" + Utils.currencyFormatter(
            context,
            historyDetail.amount,
            historyDetail.amountCurrency
        )
    } else {
        "-" + Utils.currencyFormatter(
            context,
            historyDetail.amount,
            historyDetail.amountCurrency
        )
    }
    // The branches are checked in order, so a failed or canceled income keeps its "+" sign but
    // shows in the error color rather than primary500. Other statuses with a non-income type fall
    // through to basic500.
    val color = when {
        historyDetail.status == "canceled" || historyDetail.status == "failed" -> {
            AlifTheme.colors.error
        }
        historyDetail.transactionType == "income" -> {
            AlifTheme.colors.primary500
        }
        else -> {
            AlifTheme.colors.basic500
        }
    }
    Text(
        text = text,
        color = color,
        style = AlifTheme.typography.display3
    )
}

@Composable
fun DetailDescriptionView(
    name: String,
    description: String,
) {
    // A Spacer with only top padding takes up 20 dp of height. In a vertical parent this puts a
    // gap above the label block.
    Spacer(modifier = Modifier.padding(top = 20.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // Puts a 4 dp gap between the muted label and the stronger value text below it.
        Spacer(modifier = Modifier.padding(top = 4.dp))
        Text(
            text = description,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}

@Composable
fun SelectionDetailDescView(
    name: String,
    description: String
) {
    // This spacer adds to the 20 dp spacer that DetailDescriptionView draws itself. The selectable
    // variant therefore places two 20 dp gaps before its column.
    Spacer(modifier = Modifier.padding(top = 20.dp))
    // Wrapping the row in SelectionContainer lets the user long-press and copy both texts. The
    // plain DetailDescriptionView does not allow selection.
    SelectionContainer {
        DetailDescriptionView(
            name = name,
            description = description
        )
    }
}

@Composable
fun DetailStatusView(
    historyDetail: HistoryPayload,
    refreshClicked: () -> Unit
) {
    val status = historyDetail.status
    // "blocked" reuses the pending title, color and icon, and "canceled" uses the failed icon with
    // its own title. Any other status, including an empty one, gets the success styling with an
    // empty title, so the chip shows only the success icon.
    val data = when (status) {
        "failed" -> {
            DetailHistoryStatus(
                title = stringResource(id = R.string.history_status_fail),
                backgroundColor = AlifTheme.colors.errorPale,
                icon = R.drawable.ic_failed_history_detail
            )
        }
        "pending" -> {
            DetailHistoryStatus(
                title = stringResource(id = R.string.history_status_pending),
                backgroundColor = AlifTheme.colors.note,
                icon = R.drawable.ic_pending_history_detail
            )
        }
        "canceled" -> {
            DetailHistoryStatus(
                title = stringResource(id = R.string.history_status_cancel),
                backgroundColor = AlifTheme.colors.errorPale,
                icon = R.drawable.ic_failed_history_detail
            )
        }
        "blocked" -> {
            DetailHistoryStatus(
                title = stringResource(id = R.string.history_status_pending),
                backgroundColor = AlifTheme.colors.note,
                icon = R.drawable.ic_pending_history_detail
            )
        }
        "approved" -> {
            DetailHistoryStatus(
                title = stringResource(id = R.string.history_status_success),
                backgroundColor = AlifTheme.colors.primary400,
                icon = R.drawable.ic_success_history_detail
            )
        }
        else -> {
            DetailHistoryStatus(
                title = "",
                backgroundColor = AlifTheme.colors.primary400,
                icon = R.drawable.ic_success_history_detail
            )
        }
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The status chip is always drawn, whatever the status, so the unmatched case still
        // renders an icon-only chip.
        Card(
            shape = RoundedCornerShape(8.dp),
            backgroundColor = data.backgroundColor,
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = data.icon),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
                Spacer(modifier = Modifier.padding(start = 5.dp))
                Text(text = data.title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.body3)
            }
        }

        // This spacer is drawn whether or not the autopay chip follows. With no autopay chip, the
        // two 8 dp spacers leave a 16 dp gap before any refresh chip.
        Spacer(modifier = Modifier.padding(start = 8.dp))

        // Both conditions must hold. The autopay flag alone is not enough unless operationType
        // equals OperationType.PAYMENT.value, so an autopay flag on any other operation type shows
        // no chip.
        if (historyDetail.autopayment && historyDetail.operationType == OperationType.PAYMENT.value) {
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_autopay_history_detail),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(modifier = Modifier.padding(start = 5.dp))
                    Text(
                        text = stringResource(id = R.string.autopay_history_title),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }

        Spacer(modifier = Modifier.padding(start = 8.dp))

        // Only the exact "pending" status offers a refresh. A "blocked" status looks the same as
        // pending in the chip above but gets no refresh button.
        if (status == "pending") {
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp
            ) {
                // The click target sits on the Box inside the Card, so the whole padded chip is
                // tappable. refreshClicked runs once per tap, and nothing here debounces repeated
                // taps.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.clickable { refreshClicked.invoke() }
                ) {
                    Row(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_refresh_history_detail),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp)
                        )
                        Spacer(modifier = Modifier.padding(start = 5.dp))
                        Text(
                            text = stringResource(id = R.string.update),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3
                        )
                    }
                }
            }
        }
    }
}

/**
 * icon is a drawable resource id and text is a string resource id, both resolved at composition. A
 * wrong id type or a missing resource fails when the row is drawn.
 */
@Composable
fun DetailButtonView(
    icon: Int,
    text: Int,
    onClick: () -> Unit
) {
    // The outer Row carries the click handler. Because the inner Row fills the width, the tappable
    // area spans the full width and not just the icon and label.
    Row(
        modifier = Modifier.clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().
            padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon tints the drawable with primary500, so the source colors of the drawable are
            // replaced. The status chips above use Image and keep the original colors.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.primary500
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Text(
                text = stringResource(id = text),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
    }
}
