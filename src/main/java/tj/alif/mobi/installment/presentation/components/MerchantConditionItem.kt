/*
 * Shows one installment merchant condition as a table-like row of three centered cells: the term
 * in months, the prepayment percent and the commission percent. All cells share the same top
 * padding, color and text style, and each has equal weight, so stacked rows line up in matching
 * columns.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Reads only duration, prepayment and commission from conditions and keeps no state between
 * recompositions.
 */
@Composable
fun MerchantConditionItem(
    conditions: InstallmentMerchantConditions
) {
    // Top alignment keeps the cells level even when one wraps onto extra lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // With a duration of 12, the text is 12, a space, and the localized month word.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .weight(1f),
            text = "${conditions.duration} ${stringResource(id = R.string.month)}",
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .weight(1f),
            text = "${conditions.prepayment}%".uppercase(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
        // A commission of 3 renders as 3%.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .weight(1f),
            text = "${conditions.commission}%",
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
