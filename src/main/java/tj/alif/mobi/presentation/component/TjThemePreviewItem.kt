/*
 * Shows a full-width, flat, rounded card in the surface500 color with 16dp side margins. It takes
 * no parameters and its content lambda is empty, so only its shape, color and spacing are set.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TjThemePreviewItem() {

    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
    }
    
}
