/*
 * Draws one tappable, full-width row for a language choice, showing its flag, its name and, only
 * when it is selected, a check mark. The row's background also switches between two theme colors
 * by `isSelected`. A tap hands the same `LanguageData` back through `onClick`, so the caller owns
 * selection state and must recompose with updated data for the highlight and check mark to move.
 */
package tj.alif.mobi.core.ui.components.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun LanguageItem(
    languageData: LanguageData,
    onClick: (LanguageData) -> Unit,
) {
    // Selection is shown two ways, by this background color and by the trailing check icon, and
    // both read the same `isSelected` flag.
    val backgroundColor = if (languageData.isSelected) {
        AlifTheme.colors.primary400
    } else {
        AlifTheme.colors.surface500
    }
    // Clipping before `background` rounds the colored area, and `clickable` placed before
    // `padding` makes the padded area tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable(onClick = { onClick(languageData) })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag is treated as decorative, so `contentDescription` is null.
        Image(
            painter = painterResource(id = languageData.flagIcon),
            contentDescription = null,
            modifier = Modifier.width(24.dp),
        )

        // Weights 9 and 1 split the leftover width between the label and the check icon only while
        // the icon is shown; otherwise the label's weight takes all of it.
        Text(
            text = stringResource(id = languageData.languageTextId),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(9f)
                .width(0.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.subtitle3,
        )

        if (languageData.isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_checked_circle),
                contentDescription = null,
                modifier = Modifier
                    .width(20.dp)
                    .weight(1f),
            )
        }
    }
}
