/*
 * Renders one labelled row of a transaction's details. A muted caption comes from the string
 * resource item.key, then a 4dp gap, then the value. The value string is built first from the
 * item's raw value and resource id. Then item.isRoundedBack chooses between a highlighted pill and
 * plain full-width text.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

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
fun DetailItem(
    item: TransactionData,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first matching case wins. A non-empty value with mixResource set gives the value, a
        // space, then the resource text, so "12" becomes "12 " followed by that text. Otherwise a
        // positive valueFromRes shows only the resource text, and otherwise the raw value is shown
        // as is. An empty value with mixResource set falls through to the later cases.
        val value = if (item.value.isNotEmpty() && item.mixResource)
            "${item.value} ${stringResource(item.valueFromRes)}"
        else if (item.valueFromRes > 0)
            stringResource(id = item.valueFromRes)
        else item.value

        Text(
            text = stringResource(id = item.key),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        Spacer(modifier = Modifier.height(4.dp))

        // With isRoundedBack the value sits in a box sized to its text, filled with primary500 and
        // rounded by 8dp, so it reads as a tag rather than a full-width line.
        if (item.isRoundedBack)
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = AlifTheme.colors.primary500,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The text uses the background colour so it stands out on the primary fill.
                Text(
                    text = value,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AlifTheme.colors.background,
                    style = AlifTheme.typography.subtitle3
                )
            }
        else
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
    }
}
