/*
 * Renders one deposit conditions entry as a tappable rounded card: the marketing name with a
 * forward arrow on top, then the entry's non-empty preview texts, the first in a larger body style
 * and the rest smaller. A tap anywhere inside the card hands the same ConditionsItem back through
 * onClick, so the caller decides what opening it means.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

@Composable
fun OpenBankAccountItem(conditionsItem: ConditionsItem, onClick: (ConditionsItem) -> Unit) {
    // Null previews are dropped first and then empty strings, so only text worth showing remains;
    // for example previews [null, "", "A", "B"] become ["A", "B"].
    val conditionsDescription = conditionsItem.description.mapNotNull { it.preview }.filter { it.isNotEmpty() }

    Card(
        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.special400,
        elevation = 0.dp,
    ) {
        // The clickable Box wraps the padded Column, so taps on the padding count too, not just on
        // the text.
        Box(modifier = Modifier.clickable { onClick(conditionsItem) }, contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A missing name shows as blank text instead of failing, and the weighted
                    // Spacer that follows pushes the arrow icon to the row's right edge.
                    Text(text = conditionsItem.marketing_name ?: "", color = AlifTheme.colors.basic500, style = AlifTheme.typography.title1)
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(R.drawable.ic_forward_icon_deposits),
                        contentDescription = "",
                        tint = AlifTheme.colors.basic500
                    )

                }
                // Padding on an otherwise empty Spacer yields a 20 dp gap between the title row
                // and the descriptions.
                Spacer(modifier = Modifier.padding(top = 20.dp))

                // With no usable previews, nothing is drawn below the title row.
                if (conditionsDescription.isNotEmpty()) {
                    Text(
                        text = conditionsDescription[0],
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.padding(top = 15.dp))

                    // Starts at 1 because index 0 is already shown above; with a single preview
                    // the range is empty and only that first text appears.
                    for (i in 1 until conditionsDescription.size) {
                        Text(
                            text = conditionsDescription[i],
                            modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )

                    }
                }
            }
        }
    }
}
