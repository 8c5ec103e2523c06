/*
 * Draws one clickable row of a city list, with a green check before the selected city's name. The
 * leading gap is sized so that names line up whether or not a row is selected.
 */
package tj.alif.mobi.praytime.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.R

@Composable
fun PrayTimeCityItem(city: String, isSelected: Boolean, onClick: () -> Unit) {

    // Clickable sits on the whole row, so taps on the spacer or icon also trigger onClick.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both branches aim for the same leading width: 16 dp plus an icon rendered 24 dp wide
        // equals the 40 dp spacer.
        if (isSelected) {
            Spacer(modifier = Modifier.width(16.dp))
            // The null contentDescription makes the check decorative to accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_check_green),
                contentDescription = null,
                tint = AlifTheme.colors.primary500
            )
        } else {
            Spacer(modifier = Modifier.width(40.dp))
        }
        // With 12 dp of horizontal padding, the name starts 52 dp from the row's start (40 + 12).
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = city,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3,
        )
    }
}
