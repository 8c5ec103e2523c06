/*
 * Draws one detail entry of a transaction's history: a small grey label from a string resource,
 * with the value below it. The value is either plain full-width text or, when isRoundedBack is
 * set, text inside a filled rounded badge.
 */
package tj.alif.mobi.core.ui.components.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.history.TransactionData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun HistoryDetailItem(item: TransactionData) {
    // Padding comes first in the chain, so the 16dp by 10dp inset lies outside the width the
    // column fills.
    val mod = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
        .fillMaxWidth()
        .wrapContentHeight()

    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The value may be plain text, a string resource, or text followed by a resource
        val text = if (item.value.isNotEmpty() && item.mixResource) {
            // This branch runs only when value is non-empty and mixResource is set. For example,
            // value "250" with a resource reading "TJS" shows "250 TJS". An empty value with
            // mixResource set falls through to the checks below.
            item.value + " " + stringResource(item.valueFromRes)
        } else if (item.valueFromRes > -1) {
            // A valueFromRes of -1 or lower means there is no resource, so the raw value is shown
            // even when it is empty.
            stringResource(item.valueFromRes)
        } else item.value


        // The label is always looked up from key as a resource id, while the value may be raw
        // text.
        Text(text = stringResource(item.key),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3)

        Spacer(modifier = Modifier.height(4.dp))

        // The badge wraps its content instead of filling the width. It also swaps the colours:
        // background-coloured text on a primary500 fill with 8dp corners.
        if (item.isRoundedBack) {
            Box(modifier = Modifier
                .wrapContentSize()
                .background(
                    color = AlifTheme.colors.primary500,
                    shape = RoundedCornerShape(8.dp)
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(text = text,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AlifTheme.colors.background,
                    style = AlifTheme.typography.subtitle3)
            }
        } else {
            Text(text = text,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3)
        }
    }
}
