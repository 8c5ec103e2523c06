/*
 * Draws one key/value line of a transaction receipt, with a full-width dashed divider under it.
 * The label always comes from the string resource in item.key. The value is the raw text, a string
 * resource, or both joined, depending on mixResource and valueFromRes. Items are meant to be
 * stacked, so each divider separates one line from the next.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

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
internal fun ReceiptItem(
    item: TransactionData
) {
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
            // Both flags must hold to mix, so value "12" with a resource reading "items" shows "12
            // items".
            val valueText = if (item.mixResource && item.valueFromRes > 0) {
                "${item.value} ${stringResource(item.valueFromRes)}"
            } else {
                // A valueFromRes of zero or less means no resource, so the raw value is shown; a
                // positive one without mixResource replaces the value entirely.
                if (item.valueFromRes > 0) stringResource(item.valueFromRes)
                else item.value
            }
            // item.key is resolved with no check, so it must be a valid string resource id.
            Text(
                text = stringResource(item.key),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            Text(
                text = valueText ,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3Medium
            )
        }
        // The divider sits outside the row's vertical padding, so the 9dp gap stays above it.
        DashedLines(
            modifier = Modifier
                .fillMaxWidth(),
            0.dp,
            0.dp
        )
    }
}
