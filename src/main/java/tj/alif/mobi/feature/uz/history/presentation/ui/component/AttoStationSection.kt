/*
 * Draws a full-width, padded label-and-value block: a fixed localized subway-station title above
 * the station name that the caller passes in.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

@Composable
fun AttoStationSection(station: String) {
    // The padding is 16dp on each side and 10dp above and below, and the children stack from the
    // top, aligned to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp

            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses basic300 with body3, while the value below uses basic500 with subtitle3,
        // so colour and type style keep the two lines apart.
        Text(
            text = stringResource(R.string.atto_subway_station_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // Puts a fixed 4dp gap between the label and the value.
        Spacer(modifier = Modifier.size(4.dp))
        // The station string is shown exactly as passed, with no check for blank or empty input.
        Text(
            text = station,
            modifier = Modifier
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
