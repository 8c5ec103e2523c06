/*
 * Shows two centered texts stacked in a padded column: the pair's first value as a subtitle-styled
 * heading and its second value as body text beneath it, both in the basic500 color.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun CashLoanTexts(texts: Pair<String, String>) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Not width-filled, so it takes only its own width and is centered by the column's
        // horizontal alignment.
        Text(
            text = texts.first,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle2
        )

        // Fills the column width so that TextAlign.Center centers each wrapped line; the 16dp top
        // padding separates it from the heading.
        Text(
            text = texts.second,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
