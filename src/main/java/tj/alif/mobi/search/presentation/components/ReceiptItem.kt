/*
 * Shows one receipt line from a TransactionData: a localized label on the left and its value on
 * the right, pushed apart by SpaceBetween, with a dashed separator underneath.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ReceiptItem(item: TransactionData) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 9.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Chooses the text to display. If mixResource is set and the resource id is positive,
            // the raw value and the resource string are joined by a space, so value "3" with a
            // resource reading "days" gives "3 days". A positive id alone shows only the resource
            // string. Otherwise the raw value is shown, and mixResource is ignored.
            val value = if (item.mixResource && item.valueFromRes > 0) {
                "${item.value} ${stringResource(item.valueFromRes)}"
            } else if (item.valueFromRes > 0) {
                stringResource(id = item.valueFromRes)
            } else {
                item.value
            }

            // item.key is always looked up as a string resource, so it must be a valid id, because
            // this code has no raw-text fallback.
            Text(
                text = stringResource(id = item.key),
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic300,
            )

            Text(
                text = value,
                style = AlifTheme.typography.body3Medium,
                color = AlifTheme.colors.basic500
            )
        }
        // The dashed line is drawn under every row, including the last one.
        DashedLines(Modifier.fillMaxWidth(), 0.dp, 0.dp)

    }
}
