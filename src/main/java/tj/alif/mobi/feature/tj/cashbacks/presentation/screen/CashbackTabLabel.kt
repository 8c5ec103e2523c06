/*
 * Draws one cashback category name as full-width text in the theme's body2 style, used as the
 * label inside each category tab.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CashbackTabLabel(categoryName: String) {
    Text(
        text = categoryName,
        modifier = Modifier.fillMaxWidth(),
        style = AlifTheme.typography.body2,
    )
}
