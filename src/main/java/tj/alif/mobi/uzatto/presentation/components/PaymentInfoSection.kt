/*
 * Draws a rounded card that shows the subway station and the payment amount taken from a
 * SubwayPayUIState. The card stacks two padded blocks, station first and amount second, with a
 * thin divider between them. Each block pairs a small muted label with a larger value text, spaced
 * 4.dp apart. The amount text is built once per composition from the state's sum and a currency
 * string resource.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayPayUIState

/**
 * Reading uiState.value inside the composable subscribes it to that State, so a new station or sum
 * in the state recomposes the card with the new text.
 */
@Composable
fun PaymentInfoSection(uiState: State<SubwayPayUIState>) {
    // The value is the sum's string form, a space, then the currency resource text; for example, a
    // sum of 5000 becomes "5000 " followed by that resource string.
    val sum = "${uiState.value.sum} ${stringResource(id = R.string.currency_uzs)}"
    // Clip comes before background so the fill follows the 12.dp rounded corners; in the reverse
    // order the background would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.surface400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label string is qualified with the feature module's R because the imported R
                // points to the core UI module, which supplies only the currency string here.
                Text(
                    text = stringResource(id = tj.alif.mobi.uzatto.R.string.atto_subway_station_title),
                    modifier = Modifier.wrapContentWidth(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = uiState.value.station,
                    modifier = Modifier.wrapContentWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
            }
        }
        // The modifier sets a 0.5.dp line height across the full width and paints the surface300
        // colour beneath the divider's own fill.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(.5.dp)
                .background(AlifTheme.colors.surface300)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside the Row, weight(1f) gives this column all the width left over, and it is the
            // Row's only child.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = tj.alif.mobi.uzatto.R.string.amount_title),
                    modifier = Modifier.wrapContentWidth(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = sum,
                    modifier = Modifier.wrapContentWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
            }
        }
    }
}
