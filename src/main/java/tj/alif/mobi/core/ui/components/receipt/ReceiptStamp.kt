/*
 * Renders a bordered receipt stamp: the caller's stamp text, a short divider, then fixed localized
 * labels for electronic payment and completion. The Box only supplies the 1 dp border, while the
 * inner Column adds 16 dp padding and centres each line horizontally.
 */
package tj.alif.mobi.core.ui.components.receipt

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color

@Composable
fun ReceiptStamp(stamp: String) {
    // One colour is shared by the border, the divider and all three texts so every part of the
    // stamp matches.
    val stampColor = Color(64, 137, 232, 1f)
    Box(
        modifier = Modifier.border(
            width = 1.dp,
            color = stampColor
        ),
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The extra 16 dp start and end padding insets the caller's text further than the
            // labels, placing it 32 dp from each side of the border.
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                text = stamp,
                color = stampColor,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body3,
            )
            // Fixed at 170 dp wide with 5 dp above and below, this rule separates the stamp text
            // from the labels whatever their widths.
            Divider(
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp)
                    .width(170.dp),
                color = stampColor
            )
            // Uppercasing with Locale.ROOT gives the same case mapping on every device locale,
            // avoiding locale-specific rules such as the Turkish dotted and dotless i.
            Text(
                text = stringResource(id = R.string.electronic_payment).uppercase(Locale.ROOT),
                color = stampColor,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body3,
            )
            // The larger title1 style in bold makes the completion label the most prominent line
            // of the stamp.
            Text(
                text = stringResource(id = R.string.completed).uppercase(Locale.ROOT),
                color = stampColor,
                style = AlifTheme.typography.title1,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
