/*
 * Draws one equal-width rounded tab for a row of options. The caller picks the highlighted look
 * through isModeType instead of the Tab's own selected state, and clicks are passed straight to
 * onClick.
 */
package tj.alif.mobi.presentation.component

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
fun RowScope.TabItems(
    title: String,
    isModeType: Boolean,
    onClick: () -> Unit
) {
    // selected is fixed at false, so the Tab's built-in selection styling never applies, and the
    // surface500 versus backgroundHome fill is the only cue for the active tab.
    Tab(
        selected = false,
        onClick = onClick,
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (isModeType) {
                    AlifTheme.colors.surface500
                } else {
                    AlifTheme.colors.backgroundHome
                }
            )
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
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }
    }
}
