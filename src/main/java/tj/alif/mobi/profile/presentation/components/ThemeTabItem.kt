/*
 * Draws one rounded tab that takes an equal share of a row of tabs. Its shading comes from a
 * caller-supplied flag, not from the Tab's own selection state, and taps go to the caller's
 * onClick.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun RowScope.TabItems(title: String, isModeType: Boolean, onClick: () -> Unit) {

    // selected is always false, so only isModeType marks the active tab, through the background
    // colour. clip comes before background so the fill takes the 12.dp rounded shape, and
    // weight(1f) splits the row's width evenly across the tabs.
    Tab(
        selected = false,
        onClick = onClick,
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(if (isModeType) AlifTheme.colors.surface500 else AlifTheme.colors.backgroundHome),
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .padding(top = 9.dp, bottom = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.Center
            )
        }
    }
}
