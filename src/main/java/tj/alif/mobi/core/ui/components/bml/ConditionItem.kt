/*
 * Draws one key-value row: a label looked up from a string resource, a dotted leader, and a value
 * text in a color the caller chooses. Inside the Row, the texts without weight are measured first,
 * and the leader's weight(1f) hands it the width that remains between them.
 */
package tj.alif.mobi.core.ui.components.bml

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.DottedShape
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The key is a string resource ID that stringResource resolves during composition.
 */
@Composable
fun ConditionItem(
    @StringRes key: Int, value: String, valueColor: Color
) {
    // Top alignment applies to both texts; the leader uses align(Bottom) instead, so when a text
    // wraps, the dots follow the row's last line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes basic300 and body3, set apart from the value's style.
        Text(
            text = stringResource(key),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // Dotted line filling the space between the label and the value
        Box(
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                .weight(1f)
                .background(AlifTheme.colors.surface300, DottedShape(4.dp))
                .height(1.dp)
                .align(Alignment.Bottom)
        )
        // TextAlign.End makes each wrapped line of the value hug the right edge.
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = valueColor,
            textAlign = TextAlign.End,
            style = AlifTheme.typography.body2
        )
    }
}
