/*
 * Draws a rounded card in the pale error color that lists overdue credits: a heading, then one
 * block per credit with payment and penalty rows, then a total row. OverdueLabel walks
 * model.overdueList in list order and calls the private item composable for each entry. Every
 * shown value comes from UiText.asString() or stringResource, so both functions only work inside
 * composition.
 */
package tj.alif.mobi.salom.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

@Composable
fun OverdueLabel(model: OverdueLabelModel) {
    // Background comes before padding, so the 16dp inset lies inside the colored shape; with the
    // order swapped, only the inner area would be colored.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AlifTheme.colors.errorPale,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = 12.dp),
            text = model.title.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
        // A 12dp spacer follows every credit, including the last, so the total row always sits
        // 12dp below the final item; with an empty list the total row sits directly under the
        // title's 12dp bottom padding.
        model.overdueList.forEach { credit ->
            OverdueLabelCreditItem(creditItem = credit)
            Spacer(modifier = Modifier.height(12.dp))
        }
        // SpaceBetween pushes the label to the left edge and the amount to the right edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.credits_overdue_label_total_payment_amount),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            Text(
                text = model.totalPaymentAmount.asString(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column, and its texts and rows stack
 * straight into the caller's column.
 */
@Composable
private fun ColumnScope.OverdueLabelCreditItem(creditItem: OverDueCredit) {
    // A blank title drops both the text and its 12dp padding, so the payment row starts right at
    // the block's top.
    if (creditItem.title.asString().isNotBlank()) {
        Text(
            modifier = Modifier
                .padding(bottom = 12.dp),
            text = creditItem.title.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Only this label gets ": " added in code; the penalty label is shown as its resource
        // stands.
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp),
            text = stringResource(id = R.string.credits_overdue_label_payment_amount) + ": ",
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Text(
            text = creditItem.paymentAmount.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The 4dp bottom padding sits on the left text, and the row takes the taller child's
        // height, so that padding sets the gap below the row.
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp),
            text = stringResource(id = R.string.credits_overdue_label_penalty_amount),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Text(
            text = creditItem.penalty.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }
}
