/*
 * Shows a full-width rounded banner with text beside a decorative icon, plus a small close icon
 * layered in the top-end corner. The outer Box stacks the content Row and the close Box, so the
 * close icon draws on top of the row. Taps on the banner call onClicked, and taps on the close
 * icon call onCloseClicked.
 */
package tj.alif.mobi.salom.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * The caller decides when to hide the banner; this composable only reports the two kinds of tap.
 */
@Composable
fun Prompt(
    text: String,
    onCloseClicked: () -> Unit,
    onClicked: () -> Unit
) {
    // The clickable sits on the outer Box, so the whole rounded card is the tap area, including
    // the Row's padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(android.graphics.Color.parseColor("#2DCB85")),
                shape = RoundedCornerShape(8.dp),
            )
            .clickable { onClicked() },
        contentAlignment = Alignment.TopStart
    ) {
        // The 23dp end padding leaves room for the close icon, which takes 8dp of inset plus 12dp
        // of size, 20dp, so the heart icon stays clear of it.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 23.dp,
                    bottom = 10.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text takes 80% of the row width left after padding, the icon gets the rest, and
            // SpaceBetween pushes the icon to the end.
            Text(
                modifier = Modifier.fillMaxWidth(.8f),
                text = text,
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.body2,
            )
            // An unspecified tint keeps the drawable's own colors.
            Icon(
                modifier = Modifier.size(64.dp),
                tint = Color.Unspecified,
                painter = painterResource(R.drawable.ic_how_pay_credit_heart),
                contentDescription = ""
            )
        }
        // This Box is aligned TopEnd in the outer Box, outside the Row, so it overlays the corner
        // and takes no row space.
        Box(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                    end = 8.dp,
                )
                .align(Alignment.TopEnd),
            contentAlignment = Alignment.TopStart
        ) {
            // As the innermost clickable, the close icon handles its own taps, so closing does not
            // also fire onClicked.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(12.dp)
                    .clickable { onCloseClicked() },
                tint = AlifTheme.colors.former,
                painter = painterResource(R.drawable.ic_close_thick),
                contentDescription = ""
            )
        }
    }
}
