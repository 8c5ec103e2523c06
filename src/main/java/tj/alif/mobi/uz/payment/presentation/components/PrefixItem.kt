/*
 * Draws one row in a list of prefixes, showing the prefix text and, when the row is selected, a
 * check icon. Selection changes only how the row looks: a highlighted rounded pill versus a flat
 * row. The caller owns the selected flag and receives taps through onClick.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun PrefixItem(
    prefix: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Unselected rows use surface500, the same color as the outer column, with square corners, so
    // no pill is visible. Selected rows get primary400 with 12dp corners.
    val (color, roundCorner) =
        if (isSelected) {
            AlifTheme.colors.primary400 to 12.dp
        } else {
            AlifTheme.colors.surface500 to 0.dp
        }
    // The whole column is the tap target, so the 8dp side margins around the pill also trigger
    // onClick.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface500)
                .clickable { onClick() },
    ) {
        // Padding comes before clip and background, so the highlight is inset 8dp on each side of
        // the column rather than spanning its full width.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp, 0.dp)
                    .clip(RoundedCornerShape(roundCorner))
                    .background(color),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // As the only weighted child, the text takes all the width left after the icon and
            // spacer. A long prefix therefore stops at the icon rather than running under it.
            Text(
                prefix,
                modifier = Modifier
                    .weight(0.8f)
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                color = AlifTheme.colors.basic500,
            )
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(20.dp),
                )
                // Keeps the check icon 16dp from the pill's right edge. Unselected rows have no
                // end spacing because nothing sits there.
                Spacer(
                    Modifier.width(16.dp),
                )
            }
        }
    }
}
