/*
 * Shows an already-confirmed value as a label with a read-only field beneath it. The hint sits on
 * top in muted basic300 text. Below it, a rounded, bordered box holds the title and a tinted check
 * icon on the trailing edge. It takes no click or edit callback, so it only displays what it is
 * given.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

@Composable
fun IdentifiedItem(
    hint: String,
    title: String,
) {
    // The 16dp side padding here plus the hint's own 16dp start padding puts the hint text 32dp
    // from the parent edge. That matches the title, which sits at 16dp here plus the row's 16dp
    // inner padding.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hint,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.body2,
        )
        // Order matters: clip first so the background fills the 8dp rounded shape, then the border
        // is drawn with the same radius, then padding insets the content inside the border.
        Row(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AlifTheme.colors.surface400)
                .border(1.dp, AlifTheme.colors.surface300, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child, so it takes all row width left after the fixed 24dp
            // icon. That pushes the check to the trailing edge; the exact 1.5 value has no effect
            // with no other weights.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1.5f)
                    .padding(vertical = 16.5.dp)
                    .width(0.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.body2,
            )

            // The null description leaves the icon out of accessibility output, and the tint
            // repaints the drawable in primary500.
            Image(
                painter = painterResource(R.drawable.ic_check_green),
                contentDescription = null,
                Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
            )
        }
    }
}
