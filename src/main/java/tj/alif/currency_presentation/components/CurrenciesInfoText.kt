/*
 * Shows one full-width line of information text in the theme's basic300 colour and body2 style,
 * with a height that grows to fit wrapped lines.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CurrenciesInfoText(
    title: String,
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = title,
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2
    )
}
