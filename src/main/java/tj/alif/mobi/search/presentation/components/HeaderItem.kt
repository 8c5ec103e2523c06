/*
 * Draws a full-width section header: the given title as body1 text in basic300, over a surface400
 * band whose height follows the text.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun HeaderItem(title: String) {
    // wrapContentHeight lets the band grow with the title and its 10dp top and bottom padding,
    // instead of taking the parent's height.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AlifTheme.colors.surface400),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text also fills the width, so long titles wrap inside 16dp side insets. TopStart
        // alignment keeps the text at the band's upper-left corner.
        Text(
            text = title,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body1,
        )
    }
}
