/*
 * Renders a plain text message inside a rounded, note-coloured card that spans the parent width
 * and grows in height to fit the text.
 */
package tj.alif.mobi.core.ui.components.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TipsPayment(payload: String){
    // The corner radius is passed as a bare 12 rather than a dp value, so Background itself
    // decides how it is scaled.
    Background(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = AlifTheme.colors.note,
        borderRadius = 12
    ) {
        // The 12 dp padding is applied inside the card, so the text keeps that gap from every edge
        // of the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TextAlign.Left keeps the text on the left even in right-to-left locales, unlike
            // TextAlign.Start.
            Text(
                text = payload,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Left,
                modifier = Modifier.wrapContentSize(),
                style = AlifTheme.typography.body3,
            )
        }
    }
}
