/*
 * Draws one row of a Ramadan timetable with three columns: the date with its lowercased month
 * name, the suhur time and the iftar time. The columns share the row's width by weight in a 2:1:1
 * ratio. `isSelected` switches the row background from surface400 to primary500 and the text
 * colour of all three columns from basic500 to former.
 */
package tj.alif.mobi.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RamadanTimeItem(
    data: RamadanTimeData,
    isSelected: Boolean = false
) {
    Row(
        modifier = Modifier
            .background(if (isSelected) AlifTheme.colors.primary500 else AlifTheme.colors.surface400)
            .padding(
                vertical = 10.dp,
                horizontal = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.width(0.dp).weight(2f),
            text = "${data.date}-${stringResource(data.monthId).lowercase()}",
            style = AlifTheme.typography.body2,
            color = if (isSelected) AlifTheme.colors.former else AlifTheme.colors.basic500
        )

        Text(
            modifier = Modifier.width(0.dp).weight(1f),
            text = data.suhur,
            style = AlifTheme.typography.body1,
            textAlign = TextAlign.Center,
            color = if (isSelected) AlifTheme.colors.former else AlifTheme.colors.basic500
        )

        Text(
            modifier = Modifier.width(0.dp).weight(1f),
            text = data.iftar,
            style = AlifTheme.typography.body1,
            textAlign = TextAlign.End,
            color = if (isSelected) AlifTheme.colors.former else AlifTheme.colors.basic500
        )
    }
}
